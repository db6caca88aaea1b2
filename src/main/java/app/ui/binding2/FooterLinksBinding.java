/*
 * View binding for a ConstraintLayout root with a logo image and five LinearLayout link rows. The
 * constructor stores each view as given, and getRoot returns the ConstraintLayout.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

public final class FooterLinksBinding implements androidx.viewbinding.ViewBinding {
  public final ConstraintLayout rootView;

  public final AppCompatImageView logoImage;

  public final LinearLayout linkOneLayout;

  public final LinearLayout linkTwoLayout;

  public final LinearLayout linkThreeLayout;

  public final LinearLayout linkFourLayout;

  public final LinearLayout linkFiveLayout;

  /**
   * The five link layouts share one type, so their order in this parameter list, one to five, is
   * all that tells them apart.
   */
  public FooterLinksBinding(ConstraintLayout rootView,
      AppCompatImageView logoImage, LinearLayout linkOneLayout,
      LinearLayout linkTwoLayout, LinearLayout linkThreeLayout,
      LinearLayout linkFourLayout, LinearLayout linkFiveLayout) {
    this.rootView = rootView;
    this.logoImage = logoImage;
    this.linkOneLayout = linkOneLayout;
    this.linkTwoLayout = linkTwoLayout;
    this.linkThreeLayout = linkThreeLayout;
    this.linkFourLayout = linkFourLayout;
    this.linkFiveLayout = linkFiveLayout;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }

}
