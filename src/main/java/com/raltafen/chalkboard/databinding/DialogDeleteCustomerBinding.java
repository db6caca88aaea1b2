/*
 * Gives typed access to the delete-customer layout: a checkbox about deleting all chats, plus
 * cancel and confirm buttons. Inflate creates the view tree, and bind resolves the three views by
 * id in a fixed order, throwing if any is absent. A returned binding therefore always holds all
 * three. The root must be a LinearLayout, since bind casts it.
 */
package com.raltafen.chalkboard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.raltafen.chalkboard.R;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import com.raltafen.chalkboard.ui.custom.buttons.AppButton;

/**
 * View binding for R.layout.dialog_delete_customer.
 */
public final class DialogDeleteCustomerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The binding stores no checked state; it has to be read from this CheckBox.
   */
  @NonNull
  public final CheckBox deleteAllChatsCheckbox;

  @NonNull
  public final AppButton cancelButton;

  @NonNull
  public final AppButton confirmButton;

  /**
   * Private: bind is the only path that creates an instance.
   */
  private DialogDeleteCustomerBinding(@NonNull LinearLayout rootView,
      @NonNull CheckBox deleteAllChatsCheckbox,
      @NonNull AppButton cancelButton,
      @NonNull AppButton confirmButton) {
    this.rootView = rootView;
    this.deleteAllChatsCheckbox = deleteAllChatsCheckbox;
    this.cancelButton = cancelButton;
    this.confirmButton = confirmButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDeleteCustomerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDeleteCustomerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching; parent still shapes the layout params, and
    // the addView below attaches the view when asked.
    View root = inflater.inflate(R.layout.dialog_delete_customer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDeleteCustomerBinding bind(@NonNull View rootView) {
    // The labeled block exits at the first absent view, and id then names that view.
    int id;
    // Checked order is deleteAllChatsCheckbox, cancelButton, confirmButton; with only the confirm
    // button missing, id holds R.id.confirmButton when the block exits.
    missingId: {
      id = R.id.deleteAllChatsCheckbox;
      CheckBox deleteAllChatsCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (deleteAllChatsCheckbox == null) {
        break missingId;
      }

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

      return new DialogDeleteCustomerBinding((LinearLayout) rootView, deleteAllChatsCheckbox, cancelButton, confirmButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
