/*
 * Holds the unblock confirmation's root LinearLayout, title and body texts, unblock button and
 * cancel view in final fields. Both inflate overloads end in bind, which resolves the four ids in
 * the order title, body, unblock, cancel and builds the holder only when all are present, so none
 * of its public fields is null.
 */
package com.raltafen.chalkboard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.raltafen.chalkboard.ui.custom.buttons.AppButton;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.raltafen.chalkboard.R;

/**
 * View binding for R.layout.dialog_number_unblocking: the unblock confirmation (UnblockingDialog): title, body, unblock, cancel
 */
public final class DialogNumberUnblockingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView txtTitle;

  @NonNull
  public final TextView txtBody;

  @NonNull
  public final AppButton btnUnblock;

  @NonNull
  public final TextView btnCancel;

  private DialogNumberUnblockingBinding(@NonNull LinearLayout rootView, @NonNull TextView txtTitle, @NonNull TextView txtBody, @NonNull AppButton btnUnblock, @NonNull TextView btnCancel) {
    this.rootView = rootView;
    this.txtTitle = txtTitle;
    this.txtBody = txtBody;
    this.btnUnblock = btnUnblock;
    this.btnCancel = btnCancel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogNumberUnblockingBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false): a detached root whose XML layout attributes
    // are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogNumberUnblockingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with parent for layout params but without attaching, so the result is the new root
    // rather than parent.
    View root = inflater.inflate(R.layout.dialog_number_unblocking, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogNumberUnblockingBinding bind(@NonNull View rootView) {
    // The labeled block exits at the first absent view, and id then names that view.
    int id;
    missingId: {
      id = R.id.txtTitle;
      TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      id = R.id.txtBody;
      TextView txtBody = ViewBindings.findChildViewById(rootView, id);
      if (txtBody == null) {
        break missingId;
      }

      id = R.id.btnUnblock;
      AppButton btnUnblock = ViewBindings.findChildViewById(rootView, id);
      if (btnUnblock == null) {
        break missingId;
      }

      // btnCancel is looked up as a TextView; a view of another type under this id fails with
      // ClassCastException on assignment.
      id = R.id.btnCancel;
      TextView btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      // rootView must be a LinearLayout or this cast throws ClassCastException.
      return new DialogNumberUnblockingBinding((LinearLayout) rootView, txtTitle, txtBody, btnUnblock, btnCancel);
    }
    // If txtBody and btnCancel were both missing, only txtBody is named, as package:id/txtBody.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
