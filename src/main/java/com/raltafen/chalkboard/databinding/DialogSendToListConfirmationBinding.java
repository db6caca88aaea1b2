/*
 * Wraps the send-to-list confirmation layout in an object that holds its ConstraintLayout root, a
 * back ImageView, the confirmation text and an AppButton. inflate builds the tree, using only the
 * three-argument form, and hands it to bind. bind finds each view by id and creates the object
 * only when all three are present; otherwise it throws an exception naming the missing id.
 */
package com.raltafen.chalkboard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.raltafen.chalkboard.R;
import com.raltafen.chalkboard.ui.custom.buttons.AppButton;

/**
 * View binding for R.layout.dialog_send_to_list_confirmation: the question before a message goes to
 * every customer on a list, its send button and the back button (SendToListConfirmationDialog).
 */
public final class DialogSendToListConfirmationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final TextView confirmationText;

  @NonNull
  public final AppButton sendToCustomerButton;

  /**
   * Private, so every instance comes from bind, after every lookup has succeeded.
   */
  private DialogSendToListConfirmationBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView backButton, @NonNull TextView confirmationText,
      @NonNull AppButton sendToCustomerButton) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.confirmationText = confirmationText;
    this.sendToCustomerButton = sendToCustomerButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Only this three-argument form exists here, so callers always choose parent and attachToParent
   * themselves.
   */
  @NonNull
  public static DialogSendToListConfirmationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here. parent only supplies layout params, and the returned view
    // is the layout root.
    View root = inflater.inflate(R.layout.dialog_send_to_list_confirmation, parent, false);
    // attachToParent true needs a non-null parent, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSendToListConfirmationBinding bind(@NonNull View rootView) {
    int id;
    // Leaving this block early skips the constructor. id then holds the id of the first view not
    // found, checked in the order back button, text, send button.
    missingId: {
      id = R.id.backButton;
      ImageView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.confirmationText;
      TextView confirmationText = ViewBindings.findChildViewById(rootView, id);
      if (confirmationText == null) {
        break missingId;
      }

      id = R.id.sendToCustomerButton;
      AppButton sendToCustomerButton = ViewBindings.findChildViewById(rootView, id);
      if (sendToCustomerButton == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout; any other type throws
      // ClassCastException.
      return new DialogSendToListConfirmationBinding((ConstraintLayout) rootView, backButton,
          confirmationText, sendToCustomerButton);
    }
    // getResourceName turns the id into its full package:type/entry name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
