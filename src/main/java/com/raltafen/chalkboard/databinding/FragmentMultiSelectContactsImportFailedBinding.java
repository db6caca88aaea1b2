/*
 * Binds R.layout.fragment_multi_select_contacts_import_failed, a LinearLayout root with two
 * AppButtons, btnBackToCustomers and btnViewFailedImports. inflate builds the tree and hands its
 * root to bind. bind checks btnBackToCustomers first and btnViewFailedImports second, so when both
 * are absent only the first is reported. No state is kept beyond the final view references.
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
import android.widget.LinearLayout;
import com.raltafen.chalkboard.ui.custom.buttons.AppButton;

/**
 * View binding for R.layout.fragment_multi_select_contacts_import_failed.
 */
public final class FragmentMultiSelectContactsImportFailedBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppButton btnBackToCustomers;

  @NonNull
  public final AppButton btnViewFailedImports;

  private FragmentMultiSelectContactsImportFailedBinding(@NonNull LinearLayout rootView,
      @NonNull AppButton btnBackToCustomers,
      @NonNull AppButton btnViewFailedImports) {
    this.rootView = rootView;
    this.btnBackToCustomers = btnBackToCustomers;
    this.btnViewFailedImports = btnViewFailedImports;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMultiSelectContactsImportFailedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here; when attachToParent is true, the root is added with
    // addView below, which is called on parent directly and so requires it to be non-null.
    View root = inflater.inflate(R.layout.fragment_multi_select_contacts_import_failed, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMultiSelectContactsImportFailedBinding bind(@NonNull View rootView) {
    // The labeled block exits at the first absent view, and id then names that view.
    int id;
    missingId: {
      id = R.id.btnBackToCustomers;
      AppButton btnBackToCustomers = ViewBindings.findChildViewById(rootView, id);
      if (btnBackToCustomers == null) {
        break missingId;
      }

      id = R.id.btnViewFailedImports;
      AppButton btnViewFailedImports = ViewBindings.findChildViewById(rootView, id);
      if (btnViewFailedImports == null) {
        break missingId;
      }

      // Both buttons have been found at this point, and the root must itself be a LinearLayout for
      // the cast to succeed.
      return new FragmentMultiSelectContactsImportFailedBinding((LinearLayout) rootView, btnBackToCustomers, btnViewFailedImports);
    }
    // getResourceName turns the numeric id into a readable resource name for the message; an id
    // unknown to the resources would make it throw its own exception instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
