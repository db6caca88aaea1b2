/*
 * Holds the root LinearLayout of the empty-list prompt, with its close image and add-customers
 * button, in final fields. Inflating runs through inflate into bind, which checks btnClose then
 * btnAddCustomers and either builds the holder or throws naming the first one missing.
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import com.raltafen.chalkboard.ui.custom.buttons.AppButton;

/**
 * View binding for R.layout.dialog_no_customers_in_list.
 */
public final class DialogNoCustomersInListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView btnClose;

  @NonNull
  public final AppButton btnAddCustomers;

  private DialogNoCustomersInListBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView btnClose,
      @NonNull AppButton btnAddCustomers) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.btnAddCustomers = btnAddCustomers;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogNoCustomersInListBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the new root detached and without layout params from a container; the caller attaches
    // getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogNoCustomersInListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here keeps the new root as the return value of LayoutInflater; it is added to
    // parent below only on request, which needs parent non-null.
    View root = inflater.inflate(R.layout.dialog_no_customers_in_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogNoCustomersInListBinding bind(@NonNull View rootView) {
    // The labeled block exits at the first absent view, and id then names that view.
    int id;
    missingId: {
      id = R.id.btnClose;
      ImageView btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      // If btnClose was missing, the code never gets here, so a layout missing both views reports
      // btnClose.
      id = R.id.btnAddCustomers;
      AppButton btnAddCustomers = ViewBindings.findChildViewById(rootView, id);
      if (btnAddCustomers == null) {
        break missingId;
      }

      return new DialogNoCustomersInListBinding((LinearLayout) rootView, btnClose, btnAddCustomers);
    }
    // getResourceName turns the int id into a readable name like package:id/btnAddCustomers for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
