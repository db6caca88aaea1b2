/*
 * Holds the list-name dialog's root LinearLayout, title, form field, and save and cancel buttons
 * in final fields. Both inflate overloads funnel into bind, which resolves the four ids in a fixed
 * order and either returns a fully filled holder or throws, so callers never see a null field.
 */
package com.raltafen.chalkboard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.raltafen.chalkboard.R;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.raltafen.chalkboard.ui.custom.FormField;
import com.raltafen.chalkboard.ui.custom.buttons.AppButton;

/**
 * View binding for R.layout.dialog_list_name.
 */
public final class DialogListNameBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView titleTextView;

  @NonNull
  public final FormField listFormField;

  @NonNull
  public final AppButton saveButton;

  @NonNull
  public final AppButton cancelButton;

  private DialogListNameBinding(@NonNull LinearLayout rootView,
      @NonNull TextView titleTextView,
      @NonNull FormField listFormField,
      @NonNull AppButton saveButton,
      @NonNull AppButton cancelButton) {
    this.rootView = rootView;
    this.titleTextView = titleTextView;
    this.listFormField = listFormField;
    this.saveButton = saveButton;
    this.cancelButton = cancelButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogListNameBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, LayoutInflater has no container to build layout params from, so the root's
    // layout_ attributes from XML are not applied at this point.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogListNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching keeps the returned view as the new root;
    // attachment happens below only when asked, which needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_list_name, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogListNameBinding bind(@NonNull View rootView) {
    // The labeled block exits at the first absent view, and id then names that view.
    int id;
    missingId: {
      // Lookups run title, form field, save, cancel; if both saveButton and cancelButton were
      // missing, only saveButton would be named in the exception.
      id = R.id.titleTextView;
      TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      id = R.id.listFormField;
      FormField listFormField = ViewBindings.findChildViewById(rootView, id);
      if (listFormField == null) {
        break missingId;
      }

      id = R.id.saveButton;
      AppButton saveButton = ViewBindings.findChildViewById(rootView, id);
      if (saveButton == null) {
        break missingId;
      }

      id = R.id.cancelButton;
      AppButton cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      return new DialogListNameBinding((LinearLayout) rootView, titleTextView, listFormField, saveButton, cancelButton);
    }
    // getResourceName yields a name of the form package:id/listFormField, which ends up in the
    // message of the NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
