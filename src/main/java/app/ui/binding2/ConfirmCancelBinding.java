/*
 * Holds a ConstraintLayout root with two AppButtons, one to confirm and one to cancel, so a caller
 * wires both clicks from one object; getRoot() hands back the ConstraintLayout.
 */
package app.ui.binding2;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.raltafen.chalkboard.ui.custom.buttons.AppButton;

public final class ConfirmCancelBinding implements ViewBinding {
  public final ConstraintLayout root;

  public final AppButton confirmButton;
  public final AppButton cancelButton;

  public ConfirmCancelBinding(
      ConstraintLayout root,
      AppButton confirmButton,
      AppButton cancelButton) {
    this.root = root;
    this.confirmButton = confirmButton;
    this.cancelButton = cancelButton;
  }

  @Override
  public View getRoot() {
    return root;
  }
}
