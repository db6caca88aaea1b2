/*
 * Binds the dialer layout's nineteen child views: close, the number and customer-name texts, a
 * call-to-action AppButton, twelve dial keys, and message, call and delete image buttons. Inflate
 * creates the tree, and bind finds each view by id in field order, throwing with the name of the
 * first missing id. A successful bind yields a binding whose final fields all point into the one
 * LinearLayout tree from getRoot. The binding holds no input state; the typed number lives only in
 * whatever text is placed in txtPhoneNumber.
 */
package com.raltafen.chalkboard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.raltafen.chalkboard.R;
import com.raltafen.chalkboard.ui.custom.buttons.AppButton;

/**
 * View binding for R.layout.dialog_dialer: the calls tab's dialer: the typed number, the matched
 * customer or the customer button, twelve keys, message, call and delete.
 */
public final class DialogDialerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;
  @NonNull
  public final AppCompatImageButton btnClose;
  /**
   * The binding writes no text here; the number shown is whatever callers set.
   */
  @NonNull
  public final TextView txtPhoneNumber;
  /**
   * This and btnCTA are bound every time, and nothing here changes their visibility, so choosing
   * which one shows falls to the code using the binding.
   */
  @NonNull
  public final TextView txtCustomerName;
  @NonNull
  public final AppButton btnCTA;
  /**
   * The twelve keys run in phone-pad order: 1 to 9, then star, 0 and sharp. They appear in that
   * order in the fields, the constructor and bind, and each is a plain Button with no listener set
   * here.
   */
  @NonNull
  public final Button btn1;
  @NonNull
  public final Button btn2;
  @NonNull
  public final Button btn3;
  @NonNull
  public final Button btn4;
  @NonNull
  public final Button btn5;
  @NonNull
  public final Button btn6;
  @NonNull
  public final Button btn7;
  @NonNull
  public final Button btn8;
  @NonNull
  public final Button btn9;
  @NonNull
  public final Button btnStar;
  @NonNull
  public final Button btn0;
  @NonNull
  public final Button btnSharp;
  @NonNull
  public final AppCompatImageButton btnMessage;
  @NonNull
  public final AppCompatImageButton btnCall;
  @NonNull
  public final AppCompatImageButton btnDelete;
  /**
   * Private, and takes the views in field order. A reordered argument of the same type, such as
   * btn2 and btn3 swapped, would still compile and bind the wrong key.
   */
  private DialogDialerBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageButton btnClose,
      @NonNull TextView txtPhoneNumber,
      @NonNull TextView txtCustomerName,
      @NonNull AppButton btnCTA,
      @NonNull Button btn1,
      @NonNull Button btn2,
      @NonNull Button btn3,
      @NonNull Button btn4,
      @NonNull Button btn5,
      @NonNull Button btn6,
      @NonNull Button btn7,
      @NonNull Button btn8,
      @NonNull Button btn9,
      @NonNull Button btnStar,
      @NonNull Button btn0,
      @NonNull Button btnSharp,
      @NonNull AppCompatImageButton btnMessage,
      @NonNull AppCompatImageButton btnCall,
      @NonNull AppCompatImageButton btnDelete) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.txtPhoneNumber = txtPhoneNumber;
    this.txtCustomerName = txtCustomerName;
    this.btnCTA = btnCTA;
    this.btn1 = btn1;
    this.btn2 = btn2;
    this.btn3 = btn3;
    this.btn4 = btn4;
    this.btn5 = btn5;
    this.btn6 = btn6;
    this.btn7 = btn7;
    this.btn8 = btn8;
    this.btn9 = btn9;
    this.btnStar = btnStar;
    this.btn0 = btn0;
    this.btnSharp = btnSharp;
    this.btnMessage = btnMessage;
    this.btnCall = btnCall;
    this.btnDelete = btnDelete;
  }

  /**
   * The top of the tree that holds every bound view.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDialerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDialerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching; when attachToParent is true the caller must pass a non-null
    // parent, which receives the view below.
    View root = inflater.inflate(R.layout.dialog_dialer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Walks nineteen lookups from btnClose to btnDelete; with btn5 and btnCall both absent, the
   * error names btn5, the earlier check.
   */
  @NonNull
  public static DialogDialerBinding bind(@NonNull View rootView) {
    // The id is set before each lookup, so a missing view is named in the exception.
    int id;
    missingId: {
      id = R.id.btnClose;
      AppCompatImageButton btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.txtPhoneNumber;
      TextView txtPhoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (txtPhoneNumber == null) {
        break missingId;
      }

      id = R.id.txtCustomerName;
      TextView txtCustomerName = ViewBindings.findChildViewById(rootView, id);
      if (txtCustomerName == null) {
        break missingId;
      }

      id = R.id.btnCTA;
      AppButton btnCTA = ViewBindings.findChildViewById(rootView, id);
      if (btnCTA == null) {
        break missingId;
      }

      id = R.id.btn1;
      Button btn1 = ViewBindings.findChildViewById(rootView, id);
      if (btn1 == null) {
        break missingId;
      }

      id = R.id.btn2;
      Button btn2 = ViewBindings.findChildViewById(rootView, id);
      if (btn2 == null) {
        break missingId;
      }

      id = R.id.btn3;
      Button btn3 = ViewBindings.findChildViewById(rootView, id);
      if (btn3 == null) {
        break missingId;
      }

      id = R.id.btn4;
      Button btn4 = ViewBindings.findChildViewById(rootView, id);
      if (btn4 == null) {
        break missingId;
      }

      id = R.id.btn5;
      Button btn5 = ViewBindings.findChildViewById(rootView, id);
      if (btn5 == null) {
        break missingId;
      }

      id = R.id.btn6;
      Button btn6 = ViewBindings.findChildViewById(rootView, id);
      if (btn6 == null) {
        break missingId;
      }

      id = R.id.btn7;
      Button btn7 = ViewBindings.findChildViewById(rootView, id);
      if (btn7 == null) {
        break missingId;
      }

      id = R.id.btn8;
      Button btn8 = ViewBindings.findChildViewById(rootView, id);
      if (btn8 == null) {
        break missingId;
      }

      id = R.id.btn9;
      Button btn9 = ViewBindings.findChildViewById(rootView, id);
      if (btn9 == null) {
        break missingId;
      }

      id = R.id.btnStar;
      Button btnStar = ViewBindings.findChildViewById(rootView, id);
      if (btnStar == null) {
        break missingId;
      }

      id = R.id.btn0;
      Button btn0 = ViewBindings.findChildViewById(rootView, id);
      if (btn0 == null) {
        break missingId;
      }

      id = R.id.btnSharp;
      Button btnSharp = ViewBindings.findChildViewById(rootView, id);
      if (btnSharp == null) {
        break missingId;
      }

      id = R.id.btnMessage;
      AppCompatImageButton btnMessage = ViewBindings.findChildViewById(rootView, id);
      if (btnMessage == null) {
        break missingId;
      }

      id = R.id.btnCall;
      AppCompatImageButton btnCall = ViewBindings.findChildViewById(rootView, id);
      if (btnCall == null) {
        break missingId;
      }

      id = R.id.btnDelete;
      AppCompatImageButton btnDelete = ViewBindings.findChildViewById(rootView, id);
      if (btnDelete == null) {
        break missingId;
      }

      // Reached only when all nineteen lookups return views; the root is then cast to
      // LinearLayout, so a different root type throws ClassCastException here.
      return new DialogDialerBinding((LinearLayout) rootView, btnClose, txtPhoneNumber, txtCustomerName, btnCTA, btn1, btn2, btn3, btn4, btn5, btn6, btn7, btn8, btn9, btnStar, btn0, btnSharp, btnMessage, btnCall, btnDelete);
    }
    // getResourceName turns the int id into its readable name, such as one ending in id/btnSharp,
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here means no binding with a null field can exist.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
