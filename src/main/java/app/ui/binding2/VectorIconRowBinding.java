/*
 * Holds a CBVectorImageView between a title and a subtitle TextView under a ConstraintLayout root,
 * all passed to the constructor.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.raltafen.chalkboard.ui.custom.CBVectorImageView;

import androidx.viewbinding.ViewBinding;

public final class VectorIconRowBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final TextView titleView;

  public final CBVectorImageView iconView;

  public final TextView subtitleView;

  /**
   * titleView comes first and subtitleView last; both are TextView, so reversing them still
   * compiles.
   */
  public VectorIconRowBinding(
      final ConstraintLayout rootView,
      final TextView titleView,
      final CBVectorImageView iconView,
      final TextView subtitleView
  ) {
    this.rootView = rootView;
    this.titleView = titleView;
    this.iconView = iconView;
    this.subtitleView = subtitleView;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }

}
