/*
 * Gives typed access to five views of the phonebook lists layout: a shadow view, an add row, an
 * empty-state text, a container and the list itself. The layout's root is a LinearLayout. The
 * one-argument inflate passes no parent to the three-argument form. That form inflates without
 * attaching, adds the root to the parent if asked, then calls bind. bind searches for each id in
 * turn and either builds the binding or throws, naming the first id it did not find.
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
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;

/**
 * View binding for R.layout.fragment_phonebook_lists.
 */
public final class FragmentPhonebookListsBinding implements ViewBinding {
  /**
   * Narrowed to LinearLayout by the getRoot override.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View upperShadowView;

  @NonNull
  public final TextView addNewListLayout;

  /**
   * Bound as a TextView here, though the customers layout binds the same id as a FrameLayout. Each
   * binding's type follows its own layout.
   */
  @NonNull
  public final TextView noResultsContainer;

  @NonNull
  public final FrameLayout listsContainer;

  @NonNull
  public final RecyclerView listRecyclerView;

  /**
   * Called only by bind with views that were all found, so no field is null.
   */
  private FragmentPhonebookListsBinding(@NonNull LinearLayout rootView,
      @NonNull View upperShadowView,
      @NonNull TextView addNewListLayout,
      @NonNull TextView noResultsContainer,
      @NonNull FrameLayout listsContainer,
      @NonNull RecyclerView listRecyclerView) {
    this.rootView = rootView;
    this.upperShadowView = upperShadowView;
    this.addNewListLayout = addNewListLayout;
    this.noResultsContainer = noResultsContainer;
    this.listsContainer = listsContainer;
    this.listRecyclerView = listRecyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPhonebookListsBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root is not attached and gets no layout parameters from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPhonebookListsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflated root itself comes back for bind.
    View root = inflater.inflate(R.layout.fragment_phonebook_lists, parent, false);
    // When true, parent must be non-null, as the root is added to it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPhonebookListsBinding bind(@NonNull View rootView) {
    // The labeled block exits at the first absent view, and id then names that view.
    int id;
    missingId: {
      // The lookup order sets which id is reported. With both upperShadowView and listRecyclerView
      // missing, only upperShadowView is named, since the block exits at the first miss.
      id = R.id.upperShadowView;
      View upperShadowView = ViewBindings.findChildViewById(rootView, id);
      if (upperShadowView == null) {
        break missingId;
      }

      id = R.id.addNewListLayout;
      TextView addNewListLayout = ViewBindings.findChildViewById(rootView, id);
      if (addNewListLayout == null) {
        break missingId;
      }

      id = R.id.noResultsContainer;
      TextView noResultsContainer = ViewBindings.findChildViewById(rootView, id);
      if (noResultsContainer == null) {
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

      // All five views were found; the cast requires the layout's root element to be a
      // LinearLayout.
      return new FragmentPhonebookListsBinding((LinearLayout) rootView, upperShadowView, addNewListLayout, noResultsContainer, listsContainer, listRecyclerView);
    }
    // id is the lookup that ended the block; getResourceName gives its readable package:type/name
    // form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
