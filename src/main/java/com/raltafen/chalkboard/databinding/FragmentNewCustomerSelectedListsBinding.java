/*
 * Binds R.layout.fragment_new_customer_selected_lists: a LinearLayout root with the
 * selectedListRecycler RecyclerView and the addNewListButton text view. Callers inflate through
 * either overload, the shorter one supplying no parent and no attaching. The inflated root then
 * goes through bind, which resolves the list before the button and throws, naming the first one
 * absent. The constructor is private, so bind is the only way to obtain an instance.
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
import androidx.recyclerview.widget.RecyclerView;

/**
 * View binding for R.layout.fragment_new_customer_selected_lists.
 */
public final class FragmentNewCustomerSelectedListsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView selectedListRecycler;

  @NonNull
  public final TextView addNewListButton;

  private FragmentNewCustomerSelectedListsBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView selectedListRecycler,
      @NonNull TextView addNewListButton) {
    this.rootView = rootView;
    this.selectedListRecycler = selectedListRecycler;
    this.addNewListButton = addNewListButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNewCustomerSelectedListsBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false): the root is created with no container and left
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNewCustomerSelectedListsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only informs the root's layout params; with attachToParent true, addView below
    // attaches the root and needs parent to be non-null.
    View root = inflater.inflate(R.layout.fragment_new_customer_selected_lists, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNewCustomerSelectedListsBinding bind(@NonNull View rootView) {
    // The labeled block exits at the first absent view, and id then names that view.
    int id;
    missingId: {
      id = R.id.selectedListRecycler;
      RecyclerView selectedListRecycler = ViewBindings.findChildViewById(rootView, id);
      if (selectedListRecycler == null) {
        break missingId;
      }

      id = R.id.addNewListButton;
      TextView addNewListButton = ViewBindings.findChildViewById(rootView, id);
      if (addNewListButton == null) {
        break missingId;
      }

      // Both lookups succeeded; the cast needs the layout's root to be a LinearLayout.
      return new FragmentNewCustomerSelectedListsBinding((LinearLayout) rootView, selectedListRecycler, addNewListButton);
    }
    // Example: a layout lacking addNewListButton gets past the recycler check and breaks with id
    // equal to R.id.addNewListButton, so the thrown message ends with that resource's name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
