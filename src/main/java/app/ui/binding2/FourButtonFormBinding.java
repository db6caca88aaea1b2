/*
 * Holds a ConstraintLayout root with an icon, an input FormField, a ProgressBar, three TextViews
 * and four AppButtons. Each is set once by the constructor, and getRoot returns the root.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.raltafen.chalkboard.ui.custom.FormField;
import com.raltafen.chalkboard.ui.custom.buttons.AppButton;

import androidx.viewbinding.ViewBinding;

public final class FourButtonFormBinding implements ViewBinding {
  public final ConstraintLayout rootLayout;

  public final AppCompatImageView iconView;

  public final AppButton firstButton;

  public final AppButton secondButton;

  public final AppButton thirdButton;

  public final FormField inputField;

  public final TextView titleText;

  public final TextView bodyText;

  public final AppButton fourthButton;

  public final TextView footerText;

  public final ProgressBar progressBar;

  /**
   * Arguments come as first to fourth button, then the field, the progress bar and the three
   * texts, which differs from the field declaration order. The four buttons share a type, as do
   * the three texts, so a mixed-up order compiles and only shows on screen.
   */
  public FourButtonFormBinding(ConstraintLayout rootLayout,
      AppCompatImageView iconView, AppButton firstButton,
      AppButton secondButton, AppButton thirdButton,
      AppButton fourthButton, FormField inputField,
      ProgressBar progressBar, TextView titleText, TextView bodyText,
      TextView footerText) {
    this.rootLayout = rootLayout;
    this.iconView = iconView;
    this.firstButton = firstButton;
    this.secondButton = secondButton;
    this.thirdButton = thirdButton;
    this.fourthButton = fourthButton;
    this.inputField = inputField;
    this.progressBar = progressBar;
    this.titleText = titleText;
    this.bodyText = bodyText;
    this.footerText = footerText;
  }

  @Override
  public View getRoot() {
    return rootLayout;
  }
}
