/*
 * Holds typed references to the workspace details form: the NestedScrollView root, twelve inputs
 * and the save button. Three inputs are FormSpinner and nine are FormField. Callers get an
 * instance from inflate, which inflates the layout and passes its root to bind, or from bind
 * directly with a root that is already inflated. bind looks up each child by resource id in a
 * fixed order and throws on the first one that is absent, so an instance exists only when every
 * reference is non-null. All fields are final, so the references cannot change after construction.
 */
package com.raltafen.chalkboard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.raltafen.chalkboard.R;
import com.raltafen.chalkboard.ui.custom.FormField;
import com.raltafen.chalkboard.ui.custom.FormSpinner;
import com.raltafen.chalkboard.ui.custom.buttons.AppButton;

/**
 * View binding for R.layout.fragment_workspace_details: the workspace form and its save button.
 */
public final class FragmentWorkspaceDetailsBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot. bind casts the given root to NestedScrollView,
   * so a layout whose top element is another type fails with a ClassCastException.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final FormField formFieldWorkspaceName;

  @NonNull
  public final FormField formFieldInvoiceName;

  /**
   * Typed as FormSpinner, like formFieldCountry and formFieldStateUS; the other nine inputs are
   * FormField.
   */
  @NonNull
  public final FormSpinner formFieldTimeZone;

  @NonNull
  public final FormSpinner formFieldCountry;

  @NonNull
  public final FormField formFieldAddressLine1;

  @NonNull
  public final FormField formFieldAddressLine2;

  @NonNull
  public final FormField formFieldCity;

  /**
   * formFieldCity and formFieldTownCity are separate views, and bind requires both. The same holds
   * for the state, zip code and post code pairs, even where the two views differ in type.
   */
  @NonNull
  public final FormField formFieldTownCity;

  @NonNull
  public final FormSpinner formFieldStateUS;

  @NonNull
  public final FormField formFieldState;

  @NonNull
  public final FormField formFieldZipCode;

  @NonNull
  public final FormField formFieldPostCode;

  @NonNull
  public final AppButton btnSave;

  private FragmentWorkspaceDetailsBinding(@NonNull NestedScrollView rootView, @NonNull FormField formFieldWorkspaceName, @NonNull FormField formFieldInvoiceName, @NonNull FormSpinner formFieldTimeZone, @NonNull FormSpinner formFieldCountry, @NonNull FormField formFieldAddressLine1, @NonNull FormField formFieldAddressLine2, @NonNull FormField formFieldCity, @NonNull FormField formFieldTownCity, @NonNull FormSpinner formFieldStateUS, @NonNull FormField formFieldState, @NonNull FormField formFieldZipCode, @NonNull FormField formFieldPostCode, @NonNull AppButton btnSave) {
    this.rootView = rootView;
    this.formFieldWorkspaceName = formFieldWorkspaceName;
    this.formFieldInvoiceName = formFieldInvoiceName;
    this.formFieldTimeZone = formFieldTimeZone;
    this.formFieldCountry = formFieldCountry;
    this.formFieldAddressLine1 = formFieldAddressLine1;
    this.formFieldAddressLine2 = formFieldAddressLine2;
    this.formFieldCity = formFieldCity;
    this.formFieldTownCity = formFieldTownCity;
    this.formFieldStateUS = formFieldStateUS;
    this.formFieldState = formFieldState;
    this.formFieldZipCode = formFieldZipCode;
    this.formFieldPostCode = formFieldPostCode;
    this.btnSave = btnSave;
  }

  /**
   * Returns the root given to bind, typed as NestedScrollView rather than the plain View that
   * ViewBinding declares.
   */
  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  /**
   * When attachToParent is true, parent must be non-null because addView is called on it; when it
   * is false, parent may be null.
   */
  @NonNull
  public static FragmentWorkspaceDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching, so the result is the layout's own
    // root, which bind needs, and not parent. Passing parent still lets the inflater build layout
    // params from it.
    View root = inflater.inflate(R.layout.fragment_workspace_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Searches the descendants of rootView for each required id in the order below. If any is
   * absent, it throws a NullPointerException naming that id, and nothing is constructed.
   */
  @NonNull
  public static FragmentWorkspaceDetailsBinding bind(@NonNull View rootView) {
    // findChildViewById only searches the children of rootView. If rootView is not a ViewGroup it
    // returns null here, so the error names formFieldWorkspaceName.
    FormField formFieldWorkspaceName = ViewBindings.findChildViewById(rootView, R.id.formFieldWorkspaceName);
    if (formFieldWorkspaceName == null) {
      // getResourceName turns the int id into its full package:type/entry name, so the message
      // names the missing view instead of giving a raw number.
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.formFieldWorkspaceName));
    }
    FormField formFieldInvoiceName = ViewBindings.findChildViewById(rootView, R.id.formFieldInvoiceName);
    if (formFieldInvoiceName == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.formFieldInvoiceName));
    }
    FormSpinner formFieldTimeZone = ViewBindings.findChildViewById(rootView, R.id.formFieldTimeZone);
    if (formFieldTimeZone == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.formFieldTimeZone));
    }
    FormSpinner formFieldCountry = ViewBindings.findChildViewById(rootView, R.id.formFieldCountry);
    if (formFieldCountry == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.formFieldCountry));
    }
    FormField formFieldAddressLine1 = ViewBindings.findChildViewById(rootView, R.id.formFieldAddressLine1);
    if (formFieldAddressLine1 == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.formFieldAddressLine1));
    }
    FormField formFieldAddressLine2 = ViewBindings.findChildViewById(rootView, R.id.formFieldAddressLine2);
    if (formFieldAddressLine2 == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.formFieldAddressLine2));
    }
    FormField formFieldCity = ViewBindings.findChildViewById(rootView, R.id.formFieldCity);
    if (formFieldCity == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.formFieldCity));
    }
    FormField formFieldTownCity = ViewBindings.findChildViewById(rootView, R.id.formFieldTownCity);
    if (formFieldTownCity == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.formFieldTownCity));
    }
    FormSpinner formFieldStateUS = ViewBindings.findChildViewById(rootView, R.id.formFieldStateUS);
    if (formFieldStateUS == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.formFieldStateUS));
    }
    FormField formFieldState = ViewBindings.findChildViewById(rootView, R.id.formFieldState);
    if (formFieldState == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.formFieldState));
    }
    FormField formFieldZipCode = ViewBindings.findChildViewById(rootView, R.id.formFieldZipCode);
    if (formFieldZipCode == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.formFieldZipCode));
    }
    FormField formFieldPostCode = ViewBindings.findChildViewById(rootView, R.id.formFieldPostCode);
    if (formFieldPostCode == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.formFieldPostCode));
    }
    // btnSave is looked up last, so if it and an earlier view are both missing, the earlier one is
    // the one reported.
    AppButton btnSave = ViewBindings.findChildViewById(rootView, R.id.btnSave);
    if (btnSave == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.btnSave));
    }
    // The cast runs only after all thirteen lookups succeed, so a root that contains every id but
    // is not a NestedScrollView fails here.
    return new FragmentWorkspaceDetailsBinding((NestedScrollView) rootView, formFieldWorkspaceName, formFieldInvoiceName, formFieldTimeZone, formFieldCountry, formFieldAddressLine1, formFieldAddressLine2, formFieldCity, formFieldTownCity, formFieldStateUS, formFieldState, formFieldZipCode, formFieldPostCode, btnSave);
  }
}
