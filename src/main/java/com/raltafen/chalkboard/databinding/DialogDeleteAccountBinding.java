/*
 * Keeps the views of the delete-account confirmation together with their ConstraintLayout root:
 * cancel, delete and a form field. It has no lookup of its own. Whoever builds it passes every
 * view to the public constructor, which stores them in final fields.
 */
package com.raltafen.chalkboard.databinding;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.raltafen.chalkboard.ui.custom.FormField;
import com.raltafen.chalkboard.ui.custom.buttons.AppButton;

/**
 * View binding for R.layout.dialog_delete_account: cancel, delete, and the confirmation field.
 * DeleteAccountDialogInflater inflates the layout and looks the views up.
 */
public final class DialogDeleteAccountBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppButton btnCancel;

  @NonNull
  public final AppButton btnDeleteAccount;

  @NonNull
  public final FormField formFieldDelete;

  public DialogDeleteAccountBinding(@NonNull ConstraintLayout rootView, @NonNull AppButton btnCancel,
      @NonNull AppButton btnDeleteAccount, @NonNull FormField formFieldDelete) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnDeleteAccount = btnDeleteAccount;
    this.formFieldDelete = formFieldDelete;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
