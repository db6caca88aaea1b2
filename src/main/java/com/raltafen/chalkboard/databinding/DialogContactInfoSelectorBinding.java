/*
 * Holds typed references to the views of a dialog that shows one contact and a scrolling list of
 * that contact's details, with cancel and attach buttons. The inflate overloads inflate the layout
 * and pass its root to bind. bind resolves nine ids in a fixed order and builds the holder only if
 * every one is present, or else throws naming the first absent id. The binding only collects
 * views; it sets no content, listeners or adapter on them.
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
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.raltafen.chalkboard.ui.custom.InitialView;

/**
 * View binding for R.layout.dialog_contact_info_selector.
 */
public final class DialogContactInfoSelectorBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The placeholder image and initialView are separate required views, so both ids must exist in
   * the layout even if only one of them is shown at a time.
   */
  @NonNull
  public final ImageView profilePlaceholder;

  @NonNull
  public final InitialView initialView;

  @NonNull
  public final TextView contactName;

  @NonNull
  public final ImageView selectAllButton;

  /**
   * Typed as plain View, so any view with this id binds; the same holds for lowerShadowView.
   */
  @NonNull
  public final View upperShadowView;

  /**
   * bind returns this RecyclerView without an adapter or layout manager; callers set those before
   * any rows can appear.
   */
  @NonNull
  public final RecyclerView contactInfo;

  @NonNull
  public final View lowerShadowView;

  /**
   * Uses the framework Button type, unlike the AppButton fields in the other dialog bindings; both
   * buttons have the same type, so only the constructor's argument order tells cancel from attach.
   */
  @NonNull
  public final Button cancelButton;

  @NonNull
  public final Button attachButton;

  private DialogContactInfoSelectorBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView profilePlaceholder,
      @NonNull InitialView initialView,
      @NonNull TextView contactName,
      @NonNull ImageView selectAllButton,
      @NonNull View upperShadowView,
      @NonNull RecyclerView contactInfo,
      @NonNull View lowerShadowView,
      @NonNull Button cancelButton,
      @NonNull Button attachButton) {
    this.rootView = rootView;
    this.profilePlaceholder = profilePlaceholder;
    this.initialView = initialView;
    this.contactName = contactName;
    this.selectAllButton = selectAllButton;
    this.upperShadowView = upperShadowView;
    this.contactInfo = contactInfo;
    this.lowerShadowView = lowerShadowView;
    this.cancelButton = cancelButton;
    this.attachButton = attachButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogContactInfoSelectorBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with a null parent and leaves the root unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogContactInfoSelectorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false returns the layout root rather than the parent; the manual
    // addView below then needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_contact_info_selector, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogContactInfoSelectorBinding bind(@NonNull View rootView) {
    // The labeled block exits at the first absent view, and id then names that view.
    int id;
    // Lookups run in layout order across nine ids; for example, if contactInfo and attachButton
    // are both absent, the exception names contactInfo, the sixth id checked, and the last three
    // lookups never run.
    missingId: {
      id = R.id.profilePlaceholder;
      ImageView profilePlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (profilePlaceholder == null) {
        break missingId;
      }

      id = R.id.initialView;
      InitialView initialView = ViewBindings.findChildViewById(rootView, id);
      if (initialView == null) {
        break missingId;
      }

      id = R.id.contactName;
      TextView contactName = ViewBindings.findChildViewById(rootView, id);
      if (contactName == null) {
        break missingId;
      }

      id = R.id.selectAllButton;
      ImageView selectAllButton = ViewBindings.findChildViewById(rootView, id);
      if (selectAllButton == null) {
        break missingId;
      }

      id = R.id.upperShadowView;
      View upperShadowView = ViewBindings.findChildViewById(rootView, id);
      if (upperShadowView == null) {
        break missingId;
      }

      id = R.id.contactInfo;
      RecyclerView contactInfo = ViewBindings.findChildViewById(rootView, id);
      if (contactInfo == null) {
        break missingId;
      }

      id = R.id.lowerShadowView;
      View lowerShadowView = ViewBindings.findChildViewById(rootView, id);
      if (lowerShadowView == null) {
        break missingId;
      }

      id = R.id.cancelButton;
      Button cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.attachButton;
      Button attachButton = ViewBindings.findChildViewById(rootView, id);
      if (attachButton == null) {
        break missingId;
      }

      // The constructor arguments follow the lookup order; the root must be a LinearLayout for the
      // cast.
      return new DialogContactInfoSelectorBinding((LinearLayout) rootView, profilePlaceholder, initialView, contactName, selectAllButton, upperShadowView, contactInfo, lowerShadowView, cancelButton, attachButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
