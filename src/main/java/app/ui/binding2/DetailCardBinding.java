/*
 * Holds a ConstraintLayout root with an image view, four text views and an AppButton, each
 * supplied ready-made to the constructor and kept in final fields.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.raltafen.chalkboard.ui.custom.buttons.AppButton;

import androidx.viewbinding.ViewBinding;

public final class DetailCardBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final AppCompatImageView imageView;

  public final TextView titleView;

  public final AppButton actionButton;

  public final TextView detailView;

  public final TextView subtitleView;

  public final TextView footerView;

  /**
   * The four TextView parameters come in the order title, detail, subtitle, footer. A mix-up among
   * them compiles and binds the wrong text view to a field.
   */
  public DetailCardBinding(
      final ConstraintLayout rootView,
      final AppCompatImageView imageView,
      final TextView titleView,
      final AppButton actionButton,
      final TextView detailView,
      final TextView subtitleView,
      final TextView footerView
  ) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.titleView = titleView;
    this.actionButton = actionButton;
    this.detailView = detailView;
    this.subtitleView = subtitleView;
    this.footerView = footerView;
  }

  @Override
  public final View getRoot() {
    // Returns the constructor's rootView.
    return rootView;
  }

}
