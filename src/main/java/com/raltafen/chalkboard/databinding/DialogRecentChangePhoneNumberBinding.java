/*
 * Holds the recent-number-change notice's root LinearLayout and its cancel and contact-support
 * buttons in final fields. Both inflate overloads end in bind, which finds btnCancel then
 * btnContactSupport and builds the holder only when both exist, otherwise throwing with the first
 * missing id.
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
 * View binding for R.layout.dialog_recent_change_phone_number: the recent number change notice.
 */
public final class DialogRecentChangePhoneNumberBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppButton btnCancel;

  @NonNull
  public final AppButton btnContactSupport;

  private DialogRecentChangePhoneNumberBinding(@NonNull LinearLayout rootView,
      @NonNull AppButton btnCancel,
      @NonNull AppButton btnContactSupport) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnContactSupport = btnContactSupport;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRecentChangePhoneNumberBinding inflate(@NonNull LayoutInflater inflater) {
    // Gives a detached root whose XML layout attributes are not applied, because no parent is
    // passed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRecentChangePhoneNumberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params; the result of LayoutInflater is the new root
    // because attaching is left to the step below.
    View root = inflater.inflate(R.layout.dialog_recent_change_phone_number, parent, false);
    if (attachToParent) {
      // Needs parent non-null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRecentChangePhoneNumberBinding bind(@NonNull View rootView) {
    // The labeled block exits at the first absent view, and id then names that view.
    int id;
    missingId: {
      id = R.id.btnCancel;
      AppButton btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btnContactSupport;
      AppButton btnContactSupport = ViewBindings.findChildViewById(rootView, id);
      if (btnContactSupport == null) {
        break missingId;
      }

      // Throws ClassCastException if rootView is not a LinearLayout.
      return new DialogRecentChangePhoneNumberBinding((LinearLayout) rootView, btnCancel, btnContactSupport);
    }
    // Names btnContactSupport only when btnCancel was found; with both absent, the message names
    // btnCancel.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
