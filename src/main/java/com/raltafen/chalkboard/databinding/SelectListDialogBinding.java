/*
 * Holds typed references to the views of the select-list dialog layout, whose root is a
 * LinearLayout. Both inflate overloads inflate the layout without attaching it, add it to the
 * parent afterwards if asked, and then hand the root to bind. bind looks up each of the seven
 * child views by id in a fixed order and builds the binding only when all are found. Otherwise it
 * throws with the resource name of the first absent view. Only the private constructor sets the
 * fields, and only bind calls it, so each binding reflects one inflated tree.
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
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.raltafen.chalkboard.ui.custom.buttons.AppButton;

/**
 * View binding for R.layout.select_list_dialog.
 */
public final class SelectListDialogBinding implements ViewBinding {
  /**
   * bind fills this by casting the view it is given, so bind needs a LinearLayout root.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView btnClose;

  @NonNull
  public final TextView createNewListLayout;

  @NonNull
  public final View upperShadowView;

  @NonNull
  public final LinearLayout noResultsContainer;

  @NonNull
  public final AppButton btnGoToPhonebook;

  @NonNull
  public final FrameLayout listsContainer;

  @NonNull
  public final RecyclerView listRecyclerView;

  private SelectListDialogBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView btnClose,
      @NonNull TextView createNewListLayout,
      @NonNull View upperShadowView,
      @NonNull LinearLayout noResultsContainer,
      @NonNull AppButton btnGoToPhonebook,
      @NonNull FrameLayout listsContainer,
      @NonNull RecyclerView listRecyclerView) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.createNewListLayout = createNewListLayout;
    this.upperShadowView = upperShadowView;
    this.noResultsContainer = noResultsContainer;
    this.btnGoToPhonebook = btnGoToPhonebook;
    this.listsContainer = listsContainer;
    this.listRecyclerView = listRecyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SelectListDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root's layout_ attributes produce no LayoutParams, so whoever adds
    // the view supplies them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SelectListDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach=false even when attachToParent is true. The parent's LayoutParams are
    // still generated for the root, and the view returned is the layout root rather than the
    // parent; adding it happens by hand below.
    View root = inflater.inflate(R.layout.select_list_dialog, parent, false);
    if (attachToParent) {
      // Runs only when attachToParent is true, which needs a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SelectListDialogBinding bind(@NonNull View rootView) {
    // The labeled block exits at the first absent view, and id then names that view.
    int id;
    missingId: {
      // Each step records the id it is about to look up, so after a break the code below the block
      // names exactly that view. Example: if btnClose and createNewListLayout are found but
      // upperShadowView is not, id holds R.id.upperShadowView when the block is left.
      id = R.id.btnClose;
      // findChildViewById searches below the given root, so the views may sit at any depth under
      // it.
      ImageView btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.createNewListLayout;
      TextView createNewListLayout = ViewBindings.findChildViewById(rootView, id);
      if (createNewListLayout == null) {
        break missingId;
      }

      id = R.id.upperShadowView;
      View upperShadowView = ViewBindings.findChildViewById(rootView, id);
      if (upperShadowView == null) {
        break missingId;
      }

      id = R.id.noResultsContainer;
      LinearLayout noResultsContainer = ViewBindings.findChildViewById(rootView, id);
      if (noResultsContainer == null) {
        break missingId;
      }

      id = R.id.btnGoToPhonebook;
      AppButton btnGoToPhonebook = ViewBindings.findChildViewById(rootView, id);
      if (btnGoToPhonebook == null) {
        break missingId;
      }

      id = R.id.listsContainer;
      FrameLayout listsContainer = ViewBindings.findChildViewById(rootView, id);
      if (listsContainer == null) {
        break missingId;
      }

      id = R.id.listRecyclerView;
      RecyclerView listRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (listRecyclerView == null) {
        break missingId;
      }

      // Reached only after all seven lookups succeed; the cast throws ClassCastException if the
      // root is not a LinearLayout.
      return new SelectListDialogBinding((LinearLayout) rootView, btnClose, createNewListLayout, upperShadowView, noResultsContainer, btnGoToPhonebook, listsContainer, listRecyclerView);
    }
    // getResourceName gives the package:type/entry form of the id, so the message points at the
    // layout entry.
    String missingId = rootView.getResources().getResourceName(id);
    // Callers get either a complete binding or this exception, never a partly filled one.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
