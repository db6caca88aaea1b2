/*
 * Binds the auto-reply message sheet: inflate builds R.layout.dialog_auto_reply_text unattached,
 * adds it to a parent on request, and bind finds the five views in the order title, message field,
 * error line, save, cancel. A binding exists only once all five are found; otherwise bind throws a
 * NullPointerException naming the first missing id.
 */
package com.raltafen.chalkboard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.raltafen.chalkboard.R;
import com.raltafen.chalkboard.ui.custom.buttons.AppButton;

/**
 * View binding for R.layout.dialog_auto_reply_text: the title, message field, error line and save/cancel buttons of the
 * auto-reply message sheet.
 */
public final class DialogAutoReplyTextBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView autoReplyTitle;

  /**
   * edtMessage is an EditText; reading its text and filling txtError happen outside this class,
   * which only hands the views over.
   */
  @NonNull
  public final EditText edtMessage;

  @NonNull
  public final TextView txtError;

  @NonNull
  public final AppButton btnSave;

  @NonNull
  public final AppButton btnCancel;

  /**
   * Private, so bind is the only way in, and bind calls it only with non-null views.
   */
  private DialogAutoReplyTextBinding(@NonNull LinearLayout rootView, @NonNull TextView autoReplyTitle, @NonNull EditText edtMessage, @NonNull TextView txtError, @NonNull AppButton btnSave, @NonNull AppButton btnCancel) {
    this.rootView = rootView;
    this.autoReplyTitle = autoReplyTitle;
    this.edtMessage = edtMessage;
    this.txtError = txtError;
    this.btnSave = btnSave;
    this.btnCancel = btnCancel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAutoReplyTextBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent, so the root is detached and has no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAutoReplyTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the return value the layout root, which bind needs; attaching is done by
    // hand below.
    View root = inflater.inflate(R.layout.dialog_auto_reply_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAutoReplyTextBinding bind(@NonNull View rootView) {
    // The labeled block exits at the first absent view, and id then names that view.
    int id;
    missingId: {
      // With edtMessage and btnCancel both missing, the checks stop at edtMessage, so only that id
      // appears in the message.
      id = R.id.autoReplyTitle;
      TextView autoReplyTitle = ViewBindings.findChildViewById(rootView, id);
      if (autoReplyTitle == null) {
        break missingId;
      }

      id = R.id.edtMessage;
      EditText edtMessage = ViewBindings.findChildViewById(rootView, id);
      if (edtMessage == null) {
        break missingId;
      }

      id = R.id.txtError;
      TextView txtError = ViewBindings.findChildViewById(rootView, id);
      if (txtError == null) {
        break missingId;
      }

      id = R.id.btnSave;
      AppButton btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.btnCancel;
      AppButton btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      return new DialogAutoReplyTextBinding((LinearLayout) rootView, autoReplyTitle, edtMessage, txtError, btnSave, btnCancel);
    }
    // The resource name, in package:type/entry form, lets the message name the view instead of a
    // bare integer id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
