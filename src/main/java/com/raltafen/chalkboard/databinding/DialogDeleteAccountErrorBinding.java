/*
 * Binds the two buttons of the delete-account error layout to fields. Inflate builds the tree and
 * passes it to bind, which looks up btnContact and then btnCancel. Bind throws, naming the first
 * that is absent, or returns a binding whose root is the LinearLayout at the top.
 */
package com.raltafen.chalkboard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.raltafen.chalkboard.R;
import com.raltafen.chalkboard.ui.custom.buttons.AppButton;

/**
 * View binding for R.layout.dialog_delete_account_error: the contact-support and cancel buttons of the delete-account error sheet.
 */
public final class DialogDeleteAccountErrorBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppButton btnContact;

  @NonNull
  public final AppButton btnCancel;

  private DialogDeleteAccountErrorBinding(@NonNull LinearLayout rootView, @NonNull AppButton btnContact, @NonNull AppButton btnCancel) {
    this.rootView = rootView;
    this.btnContact = btnContact;
    this.btnCancel = btnCancel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDeleteAccountErrorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDeleteAccountErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; with attachToParent true the view is added here, and parent
    // must then be non-null.
    View root = inflater.inflate(R.layout.dialog_delete_account_error, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The order of lookups sets the reported id: if both buttons are missing, the message names
   * btnContact.
   */
  @NonNull
  public static DialogDeleteAccountErrorBinding bind(@NonNull View rootView) {
    // The labeled block exits at the first absent view, and id then names that view.
    int id;
    missingId: {
      id = R.id.btnContact;
      AppButton btnContact = ViewBindings.findChildViewById(rootView, id);
      if (btnContact == null) {
        break missingId;
      }

      id = R.id.btnCancel;
      AppButton btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      // The root is cast only after both lookups pass.
      return new DialogDeleteAccountErrorBinding((LinearLayout) rootView, btnContact, btnCancel);
    }
    // The name comes back in package:type/entry form, for example ending in id/btnCancel.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
