/*
 * Bundles a ConstraintLayout root with save and cancel AppButtons and one FormField, so code
 * showing it reads the field and wires both buttons from one object; getRoot() returns the
 * ConstraintLayout.
 */
package app.ui.binding2;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.raltafen.chalkboard.ui.custom.FormField;
import com.raltafen.chalkboard.ui.custom.buttons.AppButton;

public final class FormDialogBinding implements ViewBinding {
  public final ConstraintLayout root;

  public final AppButton saveButton;
  public final AppButton cancelButton;
  public final FormField formField;

  public FormDialogBinding(
      ConstraintLayout root,
      AppButton saveButton,
      AppButton cancelButton,
      FormField formField) {
    this.root = root;
    this.saveButton = saveButton;
    this.cancelButton = cancelButton;
    this.formField = formField;
  }

  @Override
  public View getRoot() {
    return root;
  }
}
