/*
 * Holds the block confirmation's root LinearLayout, body text, block button and cancel view in
 * final fields. The only factory besides bind is the three-argument inflate, which delegates to
 * bind; bind finds the body, block and cancel ids in that order and either builds the holder or
 * throws.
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
 * View binding for R.layout.dialog_number_blocking: the block confirmation (BlockingDialog): body, block, cancel
 */
public final class DialogNumberBlockingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView txtBody;

  @NonNull
  public final AppButton btnBlock;

  /**
   * btnCancel is typed TextView, not AppButton, so code using it sees only the TextView API.
   */
  @NonNull
  public final TextView btnCancel;

  private DialogNumberBlockingBinding(@NonNull LinearLayout rootView, @NonNull TextView txtBody, @NonNull AppButton btnBlock, @NonNull TextView btnCancel) {
    this.rootView = rootView;
    this.txtBody = txtBody;
    this.btnBlock = btnBlock;
    this.btnCancel = btnCancel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogNumberBlockingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attaching is left to the next step so the
    // returned view is the new root.
    View root = inflater.inflate(R.layout.dialog_number_blocking, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true while parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogNumberBlockingBinding bind(@NonNull View rootView) {
    // The labeled block exits at the first absent view, and id then names that view.
    int id;
    missingId: {
      id = R.id.txtBody;
      TextView txtBody = ViewBindings.findChildViewById(rootView, id);
      if (txtBody == null) {
        break missingId;
      }

      id = R.id.btnBlock;
      AppButton btnBlock = ViewBindings.findChildViewById(rootView, id);
      if (btnBlock == null) {
        break missingId;
      }

      id = R.id.btnCancel;
      // The lookup's generic result is cast on assignment, so a view with id btnCancel that is not
      // a TextView fails here with ClassCastException.
      TextView btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      return new DialogNumberBlockingBinding((LinearLayout) rootView, txtBody, btnBlock, btnCancel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
