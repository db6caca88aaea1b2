package app.ui.binding2;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.raltafen.chalkboard.ui.custom.FormField;
import com.raltafen.chalkboard.ui.custom.buttons.AppButton;

import androidx.viewbinding.ViewBinding;

/**
 * Holds references into one inflated form layout with two FormField inputs and two AppButtons
 * under a ConstraintLayout root.
 */
public final class FormScreenBinding implements ViewBinding {
  public final ConstraintLayout rootLayout;

  public final AppCompatImageView iconView;

  public final AppButton primaryButton;

  public final AppButton secondaryButton;

  public final FormField emailField;

  public final FormField passwordField;

  public final TextView messageText;

  /**
   * primaryButton/secondaryButton and emailField/passwordField are adjacent same-type pairs.
   * Swapping either pair compiles but binds the wrong view.
   */
  public FormScreenBinding(ConstraintLayout rootLayout,
      AppCompatImageView iconView, AppButton primaryButton,
      AppButton secondaryButton, FormField emailField,
      FormField passwordField, TextView messageText) {
    this.rootLayout = rootLayout;
    this.iconView = iconView;
    this.primaryButton = primaryButton;
    this.secondaryButton = secondaryButton;
    this.emailField = emailField;
    this.passwordField = passwordField;
    this.messageText = messageText;
  }

  @Override
  public View getRoot() {
    return rootLayout;
  }
}
