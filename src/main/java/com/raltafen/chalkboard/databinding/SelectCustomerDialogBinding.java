/*
 * Binds an inflated select_customer_dialog view to thirteen child views: four linear layouts, an
 * image view, an EditText, a plain View, two text views, an AppButton, two frame layouts and a
 * RecyclerView. inflate creates the root, attaches it to the parent only when asked, and passes it
 * to bind; bind can also be called on a view that is already inflated. bind resolves all thirteen
 * ids in field order before constructing anything. So either every field is set, or
 * NullPointerException names the first missing id. The fields are public and final, so callers
 * reach views directly but cannot replace them.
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
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.raltafen.chalkboard.ui.custom.buttons.AppButton;

/**
 * View binding for R.layout.select_customer_dialog.
 */
public final class SelectCustomerDialogBinding implements ViewBinding {
  /**
   * getRoot returns this view. dialogContainer is a separate view that bind finds under this root.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout dialogContainer;

  @NonNull
  public final LinearLayout appBar;

  @NonNull
  public final ImageView btnClose;

  @NonNull
  public final EditText searchEditText;

  /**
   * Declared as plain View, so any view class under upperShadowView satisfies bind; only its
   * absence makes bind fail.
   */
  @NonNull
  public final View upperShadowView;

  @NonNull
  public final TextView broadcastToAList;

  @NonNull
  public final LinearLayout messageCustomer;

  @NonNull
  public final TextView txtMessageCustomer;

  @NonNull
  public final LinearLayout noResultsContainer;

  @NonNull
  public final AppButton btnGoToPhonebook;

  @NonNull
  public final FrameLayout resultsContainer;

  @NonNull
  public final FrameLayout customerListsContainer;

  /**
   * Only the view itself is bound. The caller must still set an adapter and a layout manager on it
   * before it shows any items.
   */
  @NonNull
  public final RecyclerView customerListRecyclerView;

  private SelectCustomerDialogBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout dialogContainer,
      @NonNull LinearLayout appBar,
      @NonNull ImageView btnClose,
      @NonNull EditText searchEditText,
      @NonNull View upperShadowView,
      @NonNull TextView broadcastToAList,
      @NonNull LinearLayout messageCustomer,
      @NonNull TextView txtMessageCustomer,
      @NonNull LinearLayout noResultsContainer,
      @NonNull AppButton btnGoToPhonebook,
      @NonNull FrameLayout resultsContainer,
      @NonNull FrameLayout customerListsContainer,
      @NonNull RecyclerView customerListRecyclerView) {
    this.rootView = rootView;
    this.dialogContainer = dialogContainer;
    this.appBar = appBar;
    this.btnClose = btnClose;
    this.searchEditText = searchEditText;
    this.upperShadowView = upperShadowView;
    this.broadcastToAList = broadcastToAList;
    this.messageCustomer = messageCustomer;
    this.txtMessageCustomer = txtMessageCustomer;
    this.noResultsContainer = noResultsContainer;
    this.btnGoToPhonebook = btnGoToPhonebook;
    this.resultsContainer = resultsContainer;
    this.customerListsContainer = customerListsContainer;
    this.customerListRecyclerView = customerListRecyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SelectCustomerDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root's layout params from the layout are not applied and
    // the view is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SelectCustomerDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns the dialog's own root. With true it would
    // return the parent, which bind could not cast.
    View root = inflater.inflate(R.layout.select_customer_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SelectCustomerDialogBinding bind(@NonNull View rootView) {
    // The labeled block exits at the first absent view, and id then names that view.
    int id;
    // With thirteen lookups, a late failure is reported only after all earlier searches have run.
    // For example, a missing customerListRecyclerView is reported only after twelve successful
    // finds.
    missingId: {
      id = R.id.dialogContainer;
      LinearLayout dialogContainer = ViewBindings.findChildViewById(rootView, id);
      if (dialogContainer == null) {
        break missingId;
      }

      id = R.id.appBar;
      LinearLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.btnClose;
      ImageView btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.searchEditText;
      EditText searchEditText = ViewBindings.findChildViewById(rootView, id);
      if (searchEditText == null) {
        break missingId;
      }

      id = R.id.upperShadowView;
      View upperShadowView = ViewBindings.findChildViewById(rootView, id);
      if (upperShadowView == null) {
        break missingId;
      }

      id = R.id.broadcastToAList;
      TextView broadcastToAList = ViewBindings.findChildViewById(rootView, id);
      if (broadcastToAList == null) {
        break missingId;
      }

      id = R.id.messageCustomer;
      LinearLayout messageCustomer = ViewBindings.findChildViewById(rootView, id);
      if (messageCustomer == null) {
        break missingId;
      }

      id = R.id.txtMessageCustomer;
      TextView txtMessageCustomer = ViewBindings.findChildViewById(rootView, id);
      if (txtMessageCustomer == null) {
        break missingId;
      }

      id = R.id.noResultsContainer;
      LinearLayout noResultsContainer = ViewBindings.findChildViewById(rootView, id);
      if (noResultsContainer == null) {
        break missingId;
      }

      id = R.id.btnGoToPhonebook;
      // The view must be an AppButton or a subclass; a different class throws ClassCastException
      // on this assignment instead of the missing-view exception.
      AppButton btnGoToPhonebook = ViewBindings.findChildViewById(rootView, id);
      if (btnGoToPhonebook == null) {
        break missingId;
      }

      id = R.id.resultsContainer;
      FrameLayout resultsContainer = ViewBindings.findChildViewById(rootView, id);
      if (resultsContainer == null) {
        break missingId;
      }

      id = R.id.customerListsContainer;
      FrameLayout customerListsContainer = ViewBindings.findChildViewById(rootView, id);
      if (customerListsContainer == null) {
        break missingId;
      }

      id = R.id.customerListRecyclerView;
      RecyclerView customerListRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (customerListRecyclerView == null) {
        break missingId;
      }

      // Argument order must match the constructor. Several parameters share a type, such as the
      // LinearLayouts, so a swap compiles but binds the wrong field.
      return new SelectCustomerDialogBinding((LinearLayout) rootView, dialogContainer, appBar, btnClose, searchEditText, upperShadowView, broadcastToAList, messageCustomer, txtMessageCustomer, noResultsContainer, btnGoToPhonebook, resultsContainer, customerListsContainer, customerListRecyclerView);
    }
    // getResourceName gives the full package:type/entry name of the failing id, which the message
    // appends.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
