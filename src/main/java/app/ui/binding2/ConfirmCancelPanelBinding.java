/*
 * Same shape as ConfirmCancelBinding: a ConstraintLayout root and two AppButtons stored as final
 * fields at construction, with getRoot() returning the root so the whole panel can be attached.
 */
package app.ui.binding2;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.raltafen.chalkboard.ui.custom.buttons.AppButton;

public final class ConfirmCancelPanelBinding implements ViewBinding {
  public final ConstraintLayout root;

  public final AppButton confirmButton;
  public final AppButton cancelButton;

  public ConfirmCancelPanelBinding(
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
