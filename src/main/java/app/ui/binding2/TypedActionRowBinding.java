/*
 * Wraps a row with a title, a subtitle, a divider and an action button under a ConstraintLayout
 * root. It is built by one of two constructors that differ in argument order and divider type.
 * getRoot returns the same root whichever constructor ran.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.raltafen.chalkboard.ui.custom.buttons.AppButton;

import androidx.viewbinding.ViewBinding;

public final class TypedActionRowBinding implements ViewBinding {
  // Which constructor built this binding: 0 or 1
  public final int variant;

  public final ConstraintLayout rootLayout;

  public final AppButton actionButton;

  public final View divider;

  public final TextView titleText;

  public final TextView subtitleText;

  public TypedActionRowBinding(ConstraintLayout rootLayout,
      AppButton actionButton, View divider, TextView titleText,
      TextView subtitleText) {
    this.variant = 0;
    this.rootLayout = rootLayout;
    this.actionButton = actionButton;
    this.divider = divider;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
  }

  @Override
  public View getRoot() {
    // Only a default branch exists, so variants 0 and 1 both return rootLayout.
    int variant = this.variant;
    ConstraintLayout rootLayout = this.rootLayout;
    switch (variant) {
      default:
        return rootLayout;
    }
  }

  /**
   * Here the texts come first and the divider must be an AppCompatImageView, which is stored in
   * the View field; variant is set to 1.
   */
  public TypedActionRowBinding(TextView titleText, TextView subtitleText,
      AppCompatImageView divider, ConstraintLayout rootLayout,
      AppButton actionButton) {
    this.variant = 1;
    this.rootLayout = rootLayout;
    this.divider = divider;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.actionButton = actionButton;
  }
}
