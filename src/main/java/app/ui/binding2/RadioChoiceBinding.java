/*
 * Holds two RadioButtons, an action AppButton and an icon under a ConstraintLayout root, all set
 * once in the constructor; getRoot returns the root.
 */
package app.ui.binding2;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.raltafen.chalkboard.ui.custom.buttons.AppButton;
import com.raltafen.chalkboard.ui.custom.buttons.RadioButton;

import androidx.viewbinding.ViewBinding;

public final class RadioChoiceBinding implements ViewBinding {
  public final ConstraintLayout rootLayout;

  public final RadioButton firstRadio;

  public final AppButton actionButton;

  public final AppCompatImageView iconView;

  public final RadioButton secondRadio;

  /**
   * The two radios are not adjacent in the argument list: firstRadio comes second and secondRadio
   * comes last, after the icon and the button.
   */
  public RadioChoiceBinding(ConstraintLayout rootLayout,
      RadioButton firstRadio, AppCompatImageView iconView,
      AppButton actionButton, RadioButton secondRadio) {
    this.rootLayout = rootLayout;
    this.firstRadio = firstRadio;
    this.actionButton = actionButton;
    this.iconView = iconView;
    this.secondRadio = secondRadio;
  }

  @Override
  public View getRoot() {
    return rootLayout;
  }
}
