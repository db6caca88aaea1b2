/*
 * Holds the root LinearLayout of the contacts-import error report, with its close image and error
 * list, in final fields. Only the three-argument inflate is offered, so callers always state a
 * parent and whether to attach; that method then hands the root to bind, which checks both
 * children before building the holder.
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
import androidx.recyclerview.widget.RecyclerView;

/**
 * View binding for R.layout.dialog_multi_select_contacts_import_errors_report.
 */
public final class DialogMultiSelectContactsImportErrorsReportBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView btnClose;

  /**
   * This binding only finds the RecyclerView, so the caller must set its adapter and layout
   * manager.
   */
  @NonNull
  public final RecyclerView lstErrors;

  private DialogMultiSelectContactsImportErrorsReportBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView btnClose,
      @NonNull RecyclerView lstErrors) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.lstErrors = lstErrors;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogMultiSelectContactsImportErrorsReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent gives the root layout params from the container; attachment is done
    // separately so the return value stays the new root.
    View root = inflater.inflate(R.layout.dialog_multi_select_contacts_import_errors_report, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogMultiSelectContactsImportErrorsReportBinding bind(@NonNull View rootView) {
    // The labeled block exits at the first absent view, and id then names that view.
    int id;
    missingId: {
      id = R.id.btnClose;
      ImageView btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      // Reached only after btnClose was found; with both views missing, the exception names
      // btnClose.
      id = R.id.lstErrors;
      RecyclerView lstErrors = ViewBindings.findChildViewById(rootView, id);
      if (lstErrors == null) {
        break missingId;
      }

      // Throws ClassCastException if the given root is not a LinearLayout.
      return new DialogMultiSelectContactsImportErrorsReportBinding((LinearLayout) rootView, btnClose, lstErrors);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
