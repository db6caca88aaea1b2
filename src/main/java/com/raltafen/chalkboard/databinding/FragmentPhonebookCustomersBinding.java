/*
 * Gives typed access to fourteen views of the phonebook customers layout, whose root is a
 * LinearLayout. Among them are a search field, two action rows, two compound buttons each with a
 * text and an icon, a refresh wrapper and the customer list. The inflate overloads end in the
 * three-argument form, which inflates, optionally attaches, then calls bind. bind looks the
 * fourteen ids up one by one in the order below and passes them, all non-null, to the private
 * constructor. The first id that finds nothing stops the lookups and is named in the exception.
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
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

/**
 * View binding for R.layout.fragment_phonebook_customers.
 */
public final class FragmentPhonebookCustomersBinding implements ViewBinding {
  /**
   * Private and exposed through getRoot, which returns it as a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText searchEditText;

  /**
   * Typed as plain View, so callers get only View methods on it unless they cast.
   */
  @NonNull
  public final View upperShadowView;

  @NonNull
  public final TextView addNewCustomer;

  @NonNull
  public final TextView importFromContacts;

  /**
   * Bound as a LinearLayout, not a button; its text and icon children are bound separately as
   * sendMessageText and sendMessageIcon.
   */
  @NonNull
  public final LinearLayout sendMessage;

  @NonNull
  public final TextView sendMessageText;

  @NonNull
  public final ImageView sendMessageIcon;

  @NonNull
  public final LinearLayout callPhone;

  @NonNull
  public final TextView callPhoneText;

  @NonNull
  public final ImageView callPhoneIcon;

  @NonNull
  public final FrameLayout noResultsContainer;

  @NonNull
  public final SwipeRefreshLayout pullToRefresh;

  @NonNull
  public final FrameLayout resultsContainer;

  @NonNull
  public final RecyclerView customerListRecyclerView;

  /**
   * Only bind calls this, once every lookup has returned a view, so the fields are never null.
   */
  private FragmentPhonebookCustomersBinding(@NonNull LinearLayout rootView,
      @NonNull EditText searchEditText,
      @NonNull View upperShadowView,
      @NonNull TextView addNewCustomer,
      @NonNull TextView importFromContacts,
      @NonNull LinearLayout sendMessage,
      @NonNull TextView sendMessageText,
      @NonNull ImageView sendMessageIcon,
      @NonNull LinearLayout callPhone,
      @NonNull TextView callPhoneText,
      @NonNull ImageView callPhoneIcon,
      @NonNull FrameLayout noResultsContainer,
      @NonNull SwipeRefreshLayout pullToRefresh,
      @NonNull FrameLayout resultsContainer,
      @NonNull RecyclerView customerListRecyclerView) {
    this.rootView = rootView;
    this.searchEditText = searchEditText;
    this.upperShadowView = upperShadowView;
    this.addNewCustomer = addNewCustomer;
    this.importFromContacts = importFromContacts;
    this.sendMessage = sendMessage;
    this.sendMessageText = sendMessageText;
    this.sendMessageIcon = sendMessageIcon;
    this.callPhone = callPhone;
    this.callPhoneText = callPhoneText;
    this.callPhoneIcon = callPhoneIcon;
    this.noResultsContainer = noResultsContainer;
    this.pullToRefresh = pullToRefresh;
    this.resultsContainer = resultsContainer;
    this.customerListRecyclerView = customerListRecyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPhonebookCustomersBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is neither attached nor given layout parameters from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPhonebookCustomersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so the call returns the layout's own root, which bind
    // needs, instead of the parent.
    View root = inflater.inflate(R.layout.fragment_phonebook_customers, parent, false);
    // A true attachToParent requires a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPhonebookCustomersBinding bind(@NonNull View rootView) {
    // The labeled block exits at the first absent view, and id then names that view.
    int id;
    missingId: {
      // id is reassigned before each lookup so that at any break it names the view just searched
      // for. For example, if searchEditText is found but upperShadowView is not, the message names
      // upperShadowView.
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

      id = R.id.addNewCustomer;
      TextView addNewCustomer = ViewBindings.findChildViewById(rootView, id);
      if (addNewCustomer == null) {
        break missingId;
      }

      id = R.id.importFromContacts;
      TextView importFromContacts = ViewBindings.findChildViewById(rootView, id);
      if (importFromContacts == null) {
        break missingId;
      }

      id = R.id.sendMessage;
      LinearLayout sendMessage = ViewBindings.findChildViewById(rootView, id);
      if (sendMessage == null) {
        break missingId;
      }

      // Looked up from the root, not from sendMessage, so it is found by id anywhere beneath the
      // root. The same holds for sendMessageIcon and the callPhone children.
      id = R.id.sendMessageText;
      TextView sendMessageText = ViewBindings.findChildViewById(rootView, id);
      if (sendMessageText == null) {
        break missingId;
      }

      id = R.id.sendMessageIcon;
      ImageView sendMessageIcon = ViewBindings.findChildViewById(rootView, id);
      if (sendMessageIcon == null) {
        break missingId;
      }

      id = R.id.callPhone;
      LinearLayout callPhone = ViewBindings.findChildViewById(rootView, id);
      if (callPhone == null) {
        break missingId;
      }

      id = R.id.callPhoneText;
      TextView callPhoneText = ViewBindings.findChildViewById(rootView, id);
      if (callPhoneText == null) {
        break missingId;
      }

      id = R.id.callPhoneIcon;
      ImageView callPhoneIcon = ViewBindings.findChildViewById(rootView, id);
      if (callPhoneIcon == null) {
        break missingId;
      }

      id = R.id.noResultsContainer;
      FrameLayout noResultsContainer = ViewBindings.findChildViewById(rootView, id);
      if (noResultsContainer == null) {
        break missingId;
      }

      // Bound with its concrete SwipeRefreshLayout type so callers can use its refresh methods
      // without a cast.
      id = R.id.pullToRefresh;
      SwipeRefreshLayout pullToRefresh = ViewBindings.findChildViewById(rootView, id);
      if (pullToRefresh == null) {
        break missingId;
      }

      id = R.id.resultsContainer;
      FrameLayout resultsContainer = ViewBindings.findChildViewById(rootView, id);
      if (resultsContainer == null) {
        break missingId;
      }

      id = R.id.customerListRecyclerView;
      RecyclerView customerListRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (customerListRecyclerView == null) {
        break missingId;
      }

      // Reached only after all fourteen lookups succeed. The cast requires the layout's root
      // element to be a LinearLayout.
      return new FragmentPhonebookCustomersBinding((LinearLayout) rootView, searchEditText, upperShadowView, addNewCustomer, importFromContacts, sendMessage, sendMessageText, sendMessageIcon, callPhone, callPhoneText, callPhoneIcon, noResultsContainer, pullToRefresh, resultsContainer, customerListRecyclerView);
    }
    // Only reached by a break; id is the first of the fourteen lookups that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
