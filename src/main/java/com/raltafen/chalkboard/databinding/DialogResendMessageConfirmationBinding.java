/*
 * Wraps the resend-confirmation layout in an object that holds its root LinearLayout, two text
 * views and two buttons. Callers either go through inflate, which builds the view tree and passes
 * it to bind, or call bind directly on a tree that already exists. bind looks up every view by id
 * and calls the private constructor only once all four are found. If any id is absent, it throws
 * instead of returning a partly filled object.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.raltafen.chalkboard.R;

/**
 * View binding for R.layout.dialog_resend_message_confirmation: confirm resending a failed message
 */
public final class DialogResendMessageConfirmationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView titleTextView;

  @NonNull
  public final TextView bodyTextView;

  @NonNull
  public final Button cancelButton;

  @NonNull
  public final Button confirmButton;

  /**
   * Private, so bind is the only way to get an instance, and every field has already passed its
   * null check.
   */
  private DialogResendMessageConfirmationBinding(@NonNull LinearLayout rootView,
      @NonNull TextView titleTextView,
      @NonNull TextView bodyTextView,
      @NonNull Button cancelButton,
      @NonNull Button confirmButton) {
    this.rootView = rootView;
    this.titleTextView = titleTextView;
    this.bodyTextView = bodyTextView;
    this.cancelButton = cancelButton;
    this.confirmButton = confirmButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root is not attached and the layout_ attributes on the
   * layout's root get no parent layout params.
   */
  @NonNull
  public static DialogResendMessageConfirmationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogResendMessageConfirmationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here means the inflater returns the layout's own root, not parent. When parent
    // is given, it only supplies the root's layout params.
    View root = inflater.inflate(R.layout.dialog_resend_message_confirmation, parent, false);
    // Attaching happens by hand after inflating. With attachToParent true, parent must not be
    // null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks the views in a fixed order: title, body, cancel, confirm. For example, if body and
   * confirm are both absent, the exception names bodyTextView, the first one that fails.
   */
  @NonNull
  public static DialogResendMessageConfirmationBinding bind(@NonNull View rootView) {
    // The labeled block exits at the first absent view, and id then names that view.
    int id;
    missingId: {
      id = R.id.titleTextView;
      TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      id = R.id.bodyTextView;
      TextView bodyTextView = ViewBindings.findChildViewById(rootView, id);
      if (bodyTextView == null) {
        break missingId;
      }

      id = R.id.cancelButton;
      Button cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.confirmButton;
      Button confirmButton = ViewBindings.findChildViewById(rootView, id);
      if (confirmButton == null) {
        break missingId;
      }

      // The cast holds only when the layout's root is a LinearLayout. Any other root type throws
      // ClassCastException here.
      return new DialogResendMessageConfirmationBinding((LinearLayout) rootView, titleTextView, bodyTextView, cancelButton, confirmButton);
    }
    // Turns the numeric id back into its full resource name, in package:type/entry form, for the
    // exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
