/*
 * Binds the list details layout: back and close images, the list name and rename texts, a shadow
 * view, a progress bar, an empty-state text, the recycler list, a footer layout, and add-customer
 * and delete-list buttons. Inflate builds the tree, and bind finds these eleven views by id in
 * field order, throwing with the name of the first missing one. The binding only holds references;
 * which of loading, empty and list shows is not decided here.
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
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.raltafen.chalkboard.ui.custom.buttons.AppButton;

/**
 * View binding for R.layout.dialog_list_details.
 */
public final class DialogListDetailsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final ImageView btnClose;

  @NonNull
  public final TextView listNameTextView;

  /**
   * Typed as TextView; no click handling is set here.
   */
  @NonNull
  public final TextView renameListButton;

  /**
   * Held as a plain View, so only View methods such as setVisibility are available without a cast.
   */
  @NonNull
  public final View upperShadowView;

  /**
   * loadingLayout is a ProgressBar and noCustomersLayout a TextView, so each is a single view
   * rather than a container.
   */
  @NonNull
  public final ProgressBar loadingLayout;

  @NonNull
  public final TextView noCustomersLayout;

  /**
   * No adapter or layout manager is set here; both must be given before any items can show.
   */
  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Bound as a LinearLayout, so the view must be one in the layout, or bind fails with
   * ClassCastException at its lookup.
   */
  @NonNull
  public final LinearLayout manageFooterLayout;

  @NonNull
  public final AppButton btnAddCustomer;

  @NonNull
  public final AppButton deleteListButton;

  /**
   * Private; bind passes all eleven views in field order.
   */
  private DialogListDetailsBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView btnBack,
      @NonNull ImageView btnClose,
      @NonNull TextView listNameTextView,
      @NonNull TextView renameListButton,
      @NonNull View upperShadowView,
      @NonNull ProgressBar loadingLayout,
      @NonNull TextView noCustomersLayout,
      @NonNull RecyclerView recyclerView,
      @NonNull LinearLayout manageFooterLayout,
      @NonNull AppButton btnAddCustomer,
      @NonNull AppButton deleteListButton) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnClose = btnClose;
    this.listNameTextView = listNameTextView;
    this.renameListButton = renameListButton;
    this.upperShadowView = upperShadowView;
    this.loadingLayout = loadingLayout;
    this.noCustomersLayout = noCustomersLayout;
    this.recyclerView = recyclerView;
    this.manageFooterLayout = manageFooterLayout;
    this.btnAddCustomer = btnAddCustomer;
    this.deleteListButton = deleteListButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogListDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogListDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attaches during inflation; with attachToParent true, parent must be non-null for the
    // addView below.
    View root = inflater.inflate(R.layout.dialog_list_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run from btnBack to deleteListButton; if recyclerView and btnAddCustomer are both
   * absent, the error names recyclerView, which is checked first.
   */
  @NonNull
  public static DialogListDetailsBinding bind(@NonNull View rootView) {
    // The labeled block exits at the first absent view, and id then names that view.
    int id;
    missingId: {
      id = R.id.btnBack;
      ImageView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btnClose;
      ImageView btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.listNameTextView;
      TextView listNameTextView = ViewBindings.findChildViewById(rootView, id);
      if (listNameTextView == null) {
        break missingId;
      }

      id = R.id.renameListButton;
      TextView renameListButton = ViewBindings.findChildViewById(rootView, id);
      if (renameListButton == null) {
        break missingId;
      }

      id = R.id.upperShadowView;
      View upperShadowView = ViewBindings.findChildViewById(rootView, id);
      if (upperShadowView == null) {
        break missingId;
      }

      id = R.id.loadingLayout;
      ProgressBar loadingLayout = ViewBindings.findChildViewById(rootView, id);
      if (loadingLayout == null) {
        break missingId;
      }

      id = R.id.noCustomersLayout;
      TextView noCustomersLayout = ViewBindings.findChildViewById(rootView, id);
      if (noCustomersLayout == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.manageFooterLayout;
      LinearLayout manageFooterLayout = ViewBindings.findChildViewById(rootView, id);
      if (manageFooterLayout == null) {
        break missingId;
      }

      id = R.id.btnAddCustomer;
      AppButton btnAddCustomer = ViewBindings.findChildViewById(rootView, id);
      if (btnAddCustomer == null) {
        break missingId;
      }

      id = R.id.deleteListButton;
      AppButton deleteListButton = ViewBindings.findChildViewById(rootView, id);
      if (deleteListButton == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after all eleven lookups pass.
      return new DialogListDetailsBinding((LinearLayout) rootView, btnBack, btnClose, listNameTextView, renameListButton, upperShadowView, loadingLayout, noCustomersLayout, recyclerView, manageFooterLayout, btnAddCustomer, deleteListButton);
    }
    // Yields a name such as one ending in id/deleteListButton for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown before construction, so no binding with a missing view is returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
