/*
 * Wraps the success layout in an object that holds its LinearLayout root, two text views and an
 * AppButton. inflate creates the view tree and passes it to bind. bind looks up each view by id
 * and builds the object only if all three exist; otherwise it throws an exception naming the first
 * missing id.
 */
package com.raltafen.chalkboard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.raltafen.chalkboard.R;
import com.raltafen.chalkboard.ui.custom.buttons.AppButton;

/**
 * View binding for R.layout.dialog_success: the success sheet: title, message and done.
 */
public final class DialogSuccessBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView bodyTextView;

  @NonNull
  public final AppButton doneButton;

  @NonNull
  public final TextView successTitleTextView;

  /**
   * Private, so every instance comes from bind, and all three fields are known to be non-null.
   */
  private DialogSuccessBinding(@NonNull LinearLayout rootView,
      @NonNull TextView bodyTextView,
      @NonNull AppButton doneButton,
      @NonNull TextView successTitleTextView) {
    this.rootView = rootView;
    this.bodyTextView = bodyTextView;
    this.doneButton = doneButton;
    this.successTitleTextView = successTitleTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Uses no parent, so the root is left unattached and its layout_ attributes get no parent layout
   * params.
   */
  @NonNull
  public static DialogSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attaches during inflation, so the result is the layout root itself. parent, if
    // present, only supplies layout params.
    View root = inflater.inflate(R.layout.dialog_success, parent, false);
    // Attaching is done manually here. A true attachToParent with a null parent fails at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in the order body, done, title, which is not the order of the fields above. If
   * done and title are both absent, the message names doneButton.
   */
  @NonNull
  public static DialogSuccessBinding bind(@NonNull View rootView) {
    // The labeled block exits at the first absent view, and id then names that view.
    int id;
    missingId: {
      id = R.id.bodyTextView;
      TextView bodyTextView = ViewBindings.findChildViewById(rootView, id);
      if (bodyTextView == null) {
        break missingId;
      }

      id = R.id.doneButton;
      AppButton doneButton = ViewBindings.findChildViewById(rootView, id);
      if (doneButton == null) {
        break missingId;
      }

      id = R.id.successTitleTextView;
      TextView successTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (successTitleTextView == null) {
        break missingId;
      }

      // Requires the layout root to be a LinearLayout; any other root type throws
      // ClassCastException here.
      return new DialogSuccessBinding((LinearLayout) rootView, bodyTextView, doneButton, successTitleTextView);
    }
    // Converts the failing id into its package:type/entry resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
