/*
 * Holds typed references to the views of the phone-number change dialog, either by inflating that
 * layout or by wrapping a root that is already inflated. Both inflate overloads end in bind, which
 * looks up each required child by id in a fixed order. It either returns a holder whose fields
 * never change afterwards, or throws and names the first view it could not find. Callers reach the
 * root through getRoot and the two fields and two buttons through public final fields.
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
import com.raltafen.chalkboard.ui.custom.PhoneNumberAreaCodeField;
import com.raltafen.chalkboard.ui.custom.buttons.AppButton;

/**
 * View binding for R.layout.dialog_change_phone_number: two phone number fields with cancel and confirm.
 */
public final class DialogChangePhoneNumberBinding implements ViewBinding {
  /**
   * The layout's root, which is the same view object that was passed to bind; bind casts it to
   * LinearLayout, so a root of any other type fails with ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppButton btnCancel;

  @NonNull
  public final AppButton btnConfirm;

  /**
   * Has the same type as formFieldNewPhoneNumber, so only the constructor's argument order decides
   * which field is the confirmation one.
   */
  @NonNull
  public final PhoneNumberAreaCodeField formFieldConfirmNewPhoneNumber;

  @NonNull
  public final PhoneNumberAreaCodeField formFieldNewPhoneNumber;

  private DialogChangePhoneNumberBinding(@NonNull LinearLayout rootView,
      @NonNull AppButton btnCancel,
      @NonNull AppButton btnConfirm,
      @NonNull PhoneNumberAreaCodeField formFieldConfirmNewPhoneNumber,
      @NonNull PhoneNumberAreaCodeField formFieldNewPhoneNumber) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnConfirm = btnConfirm;
    this.formFieldConfirmNewPhoneNumber = formFieldConfirmNewPhoneNumber;
    this.formFieldNewPhoneNumber = formFieldNewPhoneNumber;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogChangePhoneNumberBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the new root is attached to nothing and gets no layout params
    // from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogChangePhoneNumberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false returns the layout root itself, not the parent, and bind
    // needs that root; attaching is done by hand instead, so attachToParent true requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.dialog_change_phone_number, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogChangePhoneNumberBinding bind(@NonNull View rootView) {
    // The labeled block exits at the first absent view, and id then names that view.
    int id;
    missingId: {
      id = R.id.btnCancel;
      AppButton btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btnConfirm;
      AppButton btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.formFieldConfirmNewPhoneNumber;
      PhoneNumberAreaCodeField formFieldConfirmNewPhoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (formFieldConfirmNewPhoneNumber == null) {
        break missingId;
      }

      id = R.id.formFieldNewPhoneNumber;
      PhoneNumberAreaCodeField formFieldNewPhoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (formFieldNewPhoneNumber == null) {
        break missingId;
      }

      return new DialogChangePhoneNumberBinding((LinearLayout) rootView, btnCancel, btnConfirm, formFieldConfirmNewPhoneNumber, formFieldNewPhoneNumber);
    }
    // getResourceName gives the full package:type/entry name, so a missing btnConfirm is reported
    // by its id name rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
