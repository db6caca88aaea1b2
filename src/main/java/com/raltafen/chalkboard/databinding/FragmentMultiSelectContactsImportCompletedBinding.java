/*
 * Binds R.layout.fragment_multi_select_contacts_import_completed, a LinearLayout holding the
 * txtTitle text view and two AppButtons, btnContinue and btnViewFailedImports. inflate creates the
 * tree and bind resolves txtTitle, then btnContinue, then btnViewFailedImports. The first one
 * missing stops the lookup and produces an exception; otherwise all three, plus the root, go into
 * final fields through the private constructor.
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
import android.widget.TextView;
import com.raltafen.chalkboard.ui.custom.buttons.AppButton;

/**
 * View binding for R.layout.fragment_multi_select_contacts_import_completed.
 */
public final class FragmentMultiSelectContactsImportCompletedBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView txtTitle;

  @NonNull
  public final AppButton btnContinue;

  @NonNull
  public final AppButton btnViewFailedImports;

  private FragmentMultiSelectContactsImportCompletedBinding(@NonNull LinearLayout rootView,
      @NonNull TextView txtTitle,
      @NonNull AppButton btnContinue,
      @NonNull AppButton btnViewFailedImports) {
    this.rootView = rootView;
    this.txtTitle = txtTitle;
    this.btnContinue = btnContinue;
    this.btnViewFailedImports = btnViewFailedImports;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMultiSelectContactsImportCompletedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attaching set to false lets the inflater fit the root's layout params to
    // that parent without adding it; addView does the attaching when requested, which needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.fragment_multi_select_contacts_import_completed, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMultiSelectContactsImportCompletedBinding bind(@NonNull View rootView) {
    // The labeled block exits at the first absent view, and id then names that view.
    int id;
    missingId: {
      id = R.id.txtTitle;
      TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      id = R.id.btnContinue;
      AppButton btnContinue = ViewBindings.findChildViewById(rootView, id);
      if (btnContinue == null) {
        break missingId;
      }

      id = R.id.btnViewFailedImports;
      AppButton btnViewFailedImports = ViewBindings.findChildViewById(rootView, id);
      if (btnViewFailedImports == null) {
        break missingId;
      }

      // Reached only after all three lookups succeed; the root must itself be a LinearLayout or
      // the cast throws.
      return new FragmentMultiSelectContactsImportCompletedBinding((LinearLayout) rootView, txtTitle, btnContinue, btnViewFailedImports);
    }
    // If txtTitle is found but btnContinue is not, id still equals R.id.btnContinue here, so the
    // message names btnContinue and btnViewFailedImports is never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
