/*
 * Wraps the heads-up layout's message text and its continue and cancel buttons in final fields.
 * Inflate makes the view tree, then bind finds headsUpMessage, btnContinue and btnCancel in that
 * order. Bind throws, naming the first one absent; success gives a binding rooted at a
 * LinearLayout.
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
 * View binding for R.layout.dialog_heads_up: the delete-account heads-up sheet (a store subscription still running): its message, continue and cancel.
 */
public final class DialogHeadsUpBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * No message text is set here; it keeps whatever the layout or callers give it.
   */
  @NonNull
  public final TextView headsUpMessage;

  @NonNull
  public final AppButton btnContinue;

  @NonNull
  public final AppButton btnCancel;

  /**
   * Private, so only bind can create one, after every lookup succeeds.
   */
  private DialogHeadsUpBinding(@NonNull LinearLayout rootView, @NonNull TextView headsUpMessage, @NonNull AppButton btnContinue, @NonNull AppButton btnCancel) {
    this.rootView = rootView;
    this.headsUpMessage = headsUpMessage;
    this.btnContinue = btnContinue;
    this.btnCancel = btnCancel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogHeadsUpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogHeadsUpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false prevents attaching during inflation; parent only informs the layout params,
    // and it must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_heads_up, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogHeadsUpBinding bind(@NonNull View rootView) {
    // The labeled block exits at the first absent view, and id then names that view.
    int id;
    missingId: {
      id = R.id.headsUpMessage;
      TextView headsUpMessage = ViewBindings.findChildViewById(rootView, id);
      if (headsUpMessage == null) {
        break missingId;
      }

      id = R.id.btnContinue;
      AppButton btnContinue = ViewBindings.findChildViewById(rootView, id);
      if (btnContinue == null) {
        break missingId;
      }

      id = R.id.btnCancel;
      AppButton btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      // The cast happens after all three views are found.
      return new DialogHeadsUpBinding((LinearLayout) rootView, headsUpMessage, btnContinue, btnCancel);
    }
    // For example, a layout lacking btnContinue yields a message ending in id/btnContinue.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
