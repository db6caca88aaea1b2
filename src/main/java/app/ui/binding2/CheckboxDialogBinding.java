package app.ui.binding2;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatCheckBox;

import com.raltafen.chalkboard.ui.custom.buttons.AppButton;

import androidx.viewbinding.ViewBinding;

/**
 * The root is a FrameLayout. Besides the checkbox, there are two AppButtons and two
 * AppCompatButtons.
 */
public final class CheckboxDialogBinding implements ViewBinding {
  public final FrameLayout rootLayout;

  public final AppCompatCheckBox checkBox;

  public final AppButton primaryButton;

  public final AppButton secondaryButton;

  public final TextView messageText;

  public final AppCompatButton leftButton;

  public final AppCompatButton rightButton;

  /**
   * messageText comes before secondaryButton here, unlike the field order. leftButton and
   * rightButton share a type, so a swap compiles silently.
   */
  public CheckboxDialogBinding(FrameLayout rootLayout,
      AppCompatCheckBox checkBox, AppButton primaryButton,
      TextView messageText, AppButton secondaryButton,
      AppCompatButton leftButton, AppCompatButton rightButton) {
    this.rootLayout = rootLayout;
    this.checkBox = checkBox;
    this.primaryButton = primaryButton;
    this.secondaryButton = secondaryButton;
    this.messageText = messageText;
    this.leftButton = leftButton;
    this.rightButton = rightButton;
  }

  @Override
  public View getRoot() {
    return rootLayout;
  }
}
