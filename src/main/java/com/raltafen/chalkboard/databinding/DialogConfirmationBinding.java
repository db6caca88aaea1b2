/*
 * Binds the views of a general confirmation dialog: an icon, a title, a message and a cancel and a
 * confirm button. The inflate overloads build the layout and pass its root to bind. bind looks up
 * the five ids in the same order as the constructor's parameters and returns a holder only when
 * all are present. Otherwise it throws a NullPointerException naming the first one it could not
 * find.
 */
package com.raltafen.chalkboard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.raltafen.chalkboard.R;
import com.raltafen.chalkboard.ui.custom.buttons.AppButton;

/**
 * View binding for R.layout.dialog_confirmation: the confirmation sheet: icon, title, message, cancel and confirm.
 */
public final class DialogConfirmationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The cancel and confirm buttons are the same type and adjacent in the constructor, so their
   * order in the constructor call decides which field gets which view.
   */
  @NonNull
  public final AppButton cancelButton;

  @NonNull
  public final AppButton confirmButton;

  /**
   * The message and title views are both TextViews and are passed in that order, message first,
   * which differs from the order a reader might expect.
   */
  @NonNull
  public final TextView confirmationDialogMessage;

  @NonNull
  public final TextView confirmationDialogTitle;

  /**
   * Typed as AppCompatImageView, so the view with this id in the layout must be that class or a
   * subclass, or the assignment in bind fails with ClassCastException.
   */
  @NonNull
  public final AppCompatImageView titleIcon;

  private DialogConfirmationBinding(@NonNull LinearLayout rootView,
      @NonNull AppButton cancelButton,
      @NonNull AppButton confirmButton,
      @NonNull TextView confirmationDialogMessage,
      @NonNull TextView confirmationDialogTitle,
      @NonNull AppCompatImageView titleIcon) {
    this.rootView = rootView;
    this.cancelButton = cancelButton;
    this.confirmButton = confirmButton;
    this.confirmationDialogMessage = confirmationDialogMessage;
    this.confirmationDialogTitle = confirmationDialogTitle;
    this.titleIcon = titleIcon;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogConfirmationBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as calling the three-argument overload with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogConfirmationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view as the layout root that bind needs; the addView
    // afterwards dereferences parent, so attachToParent true needs a parent.
    View root = inflater.inflate(R.layout.dialog_confirmation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogConfirmationBinding bind(@NonNull View rootView) {
    // The labeled block exits at the first absent view, and id then names that view.
    int id;
    // Example: with only titleIcon absent, the first four lookups succeed and id ends as
    // R.id.titleIcon, so that is the id named in the exception.
    missingId: {
      id = R.id.cancelButton;
      AppButton cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.confirmButton;
      AppButton confirmButton = ViewBindings.findChildViewById(rootView, id);
      if (confirmButton == null) {
        break missingId;
      }

      id = R.id.confirmationDialogMessage;
      TextView confirmationDialogMessage = ViewBindings.findChildViewById(rootView, id);
      if (confirmationDialogMessage == null) {
        break missingId;
      }

      id = R.id.confirmationDialogTitle;
      TextView confirmationDialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (confirmationDialogTitle == null) {
        break missingId;
      }

      id = R.id.titleIcon;
      AppCompatImageView titleIcon = ViewBindings.findChildViewById(rootView, id);
      if (titleIcon == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout.
      return new DialogConfirmationBinding((LinearLayout) rootView, cancelButton, confirmButton, confirmationDialogMessage, confirmationDialogTitle, titleIcon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
