/*
 * Wraps a footer layout with a message text and confirm and cancel buttons under a
 * ConstraintLayout root, all held in final fields.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.raltafen.chalkboard.ui.custom.buttons.AppButton;

import androidx.viewbinding.ViewBinding;

public final class ConfirmFooterBinding implements ViewBinding {
  public final ConstraintLayout rootLayout;

  public final AppButton confirmButton;

  public final TextView messageText;

  public final AppButton cancelButton;

  /**
   * The message text comes first, then the root. Both buttons share the AppButton type, so passing
   * cancel before confirm still compiles.
   */
  public ConfirmFooterBinding(TextView messageText, ConstraintLayout rootLayout,
      AppButton confirmButton, AppButton cancelButton) {
    this.rootLayout = rootLayout;
    this.confirmButton = confirmButton;
    this.messageText = messageText;
    this.cancelButton = cancelButton;
  }

  @Override
  public View getRoot() {
    return rootLayout;
  }
}
