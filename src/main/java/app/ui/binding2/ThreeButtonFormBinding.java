/*
 * Holds an icon, an input FormField and two AppButtons under a ConstraintLayout root, each stored
 * once in the constructor; getRoot returns the root.
 */
package app.ui.binding2;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.raltafen.chalkboard.ui.custom.FormField;
import com.raltafen.chalkboard.ui.custom.buttons.AppButton;

import androidx.viewbinding.ViewBinding;

public final class ThreeButtonFormBinding implements ViewBinding {
  public final ConstraintLayout rootLayout;

  public final AppCompatImageView iconView;

  public final AppButton firstButton;

  public final AppButton secondButton;

  public final FormField inputField;

  /**
   * firstButton and secondButton share a type, so the call must keep them in this order.
   */
  public ThreeButtonFormBinding(ConstraintLayout rootLayout,
      AppCompatImageView iconView, AppButton firstButton,
      AppButton secondButton, FormField inputField) {
    this.rootLayout = rootLayout;
    this.iconView = iconView;
    this.firstButton = firstButton;
    this.secondButton = secondButton;
    this.inputField = inputField;
  }

  @Override
  public View getRoot() {
    return rootLayout;
  }
}
