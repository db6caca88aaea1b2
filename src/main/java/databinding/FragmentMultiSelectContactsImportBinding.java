/*
 * Exposes the contact import screen's back icon, search field, loading spinner, contact list and
 * import button under a LinearLayout root. Creation always goes through bind, directly or from an
 * inflate overload. bind verifies every view before the private constructor stores it, so code
 * using the fields needs no null checks.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.raltafen.chalkboard.R;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import androidx.recyclerview.widget.RecyclerView;
import com.raltafen.chalkboard.ui.custom.buttons.AppButton;

/**
 * View binding for R.layout.fragment_multi_select_contacts_import.
 */
public final class FragmentMultiSelectContactsImportBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final EditText searchEditText;

  @NonNull
  public final ProgressBar loadingProgressBar;

  @NonNull
  public final RecyclerView lstContacts;

  @NonNull
  public final AppButton btnImport;

  private FragmentMultiSelectContactsImportBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView btnBack,
      @NonNull EditText searchEditText,
      @NonNull ProgressBar loadingProgressBar,
      @NonNull RecyclerView lstContacts,
      @NonNull AppButton btnImport) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.searchEditText = searchEditText;
    this.loadingProgressBar = loadingProgressBar;
    this.lstContacts = lstContacts;
    this.btnImport = btnImport;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMultiSelectContactsImportBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate with a null parent and no attaching, giving a detached root with no
    // parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMultiSelectContactsImportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is passed as false so that inflate returns the layout's own root for bind. Adding the
    // view to parent is done separately and needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_multi_select_contacts_import, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMultiSelectContactsImportBinding bind(@NonNull View rootView) {
    // The labeled block exits at the first absent view, and id then names that view.
    int id;
    missingId: {
      // Lookups run from btnBack to btnImport in this order. If searchEditText and btnImport are
      // both missing, the message names searchEditText.
      id = R.id.btnBack;
      ImageView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.searchEditText;
      EditText searchEditText = ViewBindings.findChildViewById(rootView, id);
      if (searchEditText == null) {
        break missingId;
      }

      id = R.id.loadingProgressBar;
      ProgressBar loadingProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (loadingProgressBar == null) {
        break missingId;
      }

      id = R.id.lstContacts;
      RecyclerView lstContacts = ViewBindings.findChildViewById(rootView, id);
      if (lstContacts == null) {
        break missingId;
      }

      id = R.id.btnImport;
      AppButton btnImport = ViewBindings.findChildViewById(rootView, id);
      if (btnImport == null) {
        break missingId;
      }

      // The root is cast to LinearLayout; a layout whose root is another type throws
      // ClassCastException instead of binding.
      return new FragmentMultiSelectContactsImportBinding((LinearLayout) rootView, btnBack, searchEditText, loadingProgressBar, lstContacts, btnImport);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message joins a fixed prefix with getResourceName's full package:id/name form, so a
    // missing lstContacts produces a message ending in id/lstContacts.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
