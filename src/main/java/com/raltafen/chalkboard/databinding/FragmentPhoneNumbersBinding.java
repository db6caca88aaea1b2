/*
 * Gives typed access to the progress bar, content layout, phone-number list and the two action
 * rows of the phone numbers layout, whose root is a NestedScrollView. Both one- and two-argument
 * inflate forms pass attachToParent as false to the three-argument form. That form inflates the
 * layout, attaches the root by hand if asked, then calls bind. bind looks up the five views by id
 * in a fixed order and builds the binding through the private constructor. If any lookup fails, it
 * throws an exception naming the first id it could not find.
 */
package com.raltafen.chalkboard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.raltafen.chalkboard.R;

/**
 * View binding for R.layout.fragment_phone_numbers.
 */
public final class FragmentPhoneNumbersBinding implements ViewBinding {
  /**
   * Kept private and reached through getRoot, whose override narrows ViewBinding's View return
   * type to NestedScrollView.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final RecyclerView phoneNumbersRecyclerView;

  @NonNull
  public final TextView addNewPhoneNumberRow;

  @NonNull
  public final TextView portExistingNumberRow;

  /**
   * Only called from bind after every lookup has returned a view, so none of these arguments is
   * null.
   */
  private FragmentPhoneNumbersBinding(@NonNull NestedScrollView rootView,
      @NonNull ProgressBar progressBar,
      @NonNull LinearLayout contentLayout,
      @NonNull RecyclerView phoneNumbersRecyclerView,
      @NonNull TextView addNewPhoneNumberRow,
      @NonNull TextView portExistingNumberRow) {
    this.rootView = rootView;
    this.progressBar = progressBar;
    this.contentLayout = contentLayout;
    this.phoneNumbersRecyclerView = phoneNumbersRecyclerView;
    this.addNewPhoneNumberRow = addNewPhoneNumberRow;
    this.portExistingNumberRow = portExistingNumberRow;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPhoneNumbersBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the inflater has no container to build layout parameters from, so the root
    // keeps none from a parent and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPhoneNumbersBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent) {
    // The parent only supplies layout parameters here; the root is not added to it.
    return inflate(inflater, parent, false);
  }

  @NonNull
  public static FragmentPhoneNumbersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so the inflater returns the inflated root itself rather than
    // the parent. The parent, when given, still shapes the root's layout parameters.
    View root = inflater.inflate(R.layout.fragment_phone_numbers, parent, false);
    // Attaching is done by hand, so a true flag requires a non-null parent to call addView on.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPhoneNumbersBinding bind(@NonNull View rootView) {
    // The labeled block exits at the first absent view, and id then names that view.
    int id;
    missingId: {
      // Lookups run in this order, and id is reassigned before each one. For example, if
      // progressBar and contentLayout were both absent, id would still hold progressBar's id at
      // the break, and only that view would be named.
      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.contentLayout;
      LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.phoneNumbersRecyclerView;
      RecyclerView phoneNumbersRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (phoneNumbersRecyclerView == null) {
        break missingId;
      }

      id = R.id.addNewPhoneNumberRow;
      TextView addNewPhoneNumberRow = ViewBindings.findChildViewById(rootView, id);
      if (addNewPhoneNumberRow == null) {
        break missingId;
      }

      id = R.id.portExistingNumberRow;
      TextView portExistingNumberRow = ViewBindings.findChildViewById(rootView, id);
      if (portExistingNumberRow == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a NestedScrollView; any other root type
      // throws ClassCastException here.
      return new FragmentPhoneNumbersBinding((NestedScrollView) rootView, progressBar, contentLayout, phoneNumbersRecyclerView, addNewPhoneNumberRow, portExistingNumberRow);
    }
    // Reached only through a break, with id still holding the lookup that returned null.
    // getResourceName turns that int into a package:type/name string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
