/*
 * Binds R.layout.fragment_phone_number_details: a FrameLayout root containing a ProgressBar, a
 * LinearLayout content area, a search EditText, two RecyclerViews, a surpriseMeButton TextView and
 * a saveButton Button. Three inflate overloads narrow to the full one, which creates the tree and
 * passes its root to bind. bind looks up the seven children in a fixed order and stops at the
 * first absent one with an exception naming it, so a binding exists only when every one was found.
 * All references are final and set once in the private constructor.
 */
package com.raltafen.chalkboard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.raltafen.chalkboard.R;

/**
 * View binding for R.layout.fragment_phone_number_details.
 */
public final class FragmentPhoneNumberDetailsBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ProgressBar loadingIndicator;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final EditText searchField;

  @NonNull
  public final RecyclerView iconsRecyclerview;

  @NonNull
  public final RecyclerView coloursRecyclerview;

  @NonNull
  public final TextView surpriseMeButton;

  @NonNull
  public final Button saveButton;

  private FragmentPhoneNumberDetailsBinding(@NonNull FrameLayout rootView,
      @NonNull ProgressBar loadingIndicator,
      @NonNull LinearLayout contentLayout,
      @NonNull EditText searchField,
      @NonNull RecyclerView iconsRecyclerview,
      @NonNull RecyclerView coloursRecyclerview,
      @NonNull TextView surpriseMeButton,
      @NonNull Button saveButton) {
    this.rootView = rootView;
    this.loadingIndicator = loadingIndicator;
    this.contentLayout = contentLayout;
    this.searchField = searchField;
    this.iconsRecyclerview = iconsRecyclerview;
    this.coloursRecyclerview = coloursRecyclerview;
    this.surpriseMeButton = surpriseMeButton;
    this.saveButton = saveButton;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPhoneNumberDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as passing a null parent and false for attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPhoneNumberDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent) {
    // Keeps the parent for layout params but never attaches, matching inflate(inflater, parent,
    // false).
    return inflate(inflater, parent, false);
  }

  @NonNull
  public static FragmentPhoneNumberDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left out of the inflater call and done by addView below, so when attachToParent
    // is true the parent must be non-null.
    View root = inflater.inflate(R.layout.fragment_phone_number_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPhoneNumberDetailsBinding bind(@NonNull View rootView) {
    // The labeled block exits at the first absent view, and id then names that view.
    int id;
    missingId: {
      // Lookups run in this order: loadingIndicator, contentLayout, searchField,
      // iconsRecyclerview, coloursRecyclerview, surpriseMeButton, saveButton. Reordering them
      // changes which id is reported when several are missing.
      id = R.id.loadingIndicator;
      ProgressBar loadingIndicator = ViewBindings.findChildViewById(rootView, id);
      if (loadingIndicator == null) {
        break missingId;
      }

      id = R.id.contentLayout;
      LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.searchField;
      EditText searchField = ViewBindings.findChildViewById(rootView, id);
      if (searchField == null) {
        break missingId;
      }

      id = R.id.iconsRecyclerview;
      RecyclerView iconsRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (iconsRecyclerview == null) {
        break missingId;
      }

      id = R.id.coloursRecyclerview;
      RecyclerView coloursRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (coloursRecyclerview == null) {
        break missingId;
      }

      id = R.id.surpriseMeButton;
      TextView surpriseMeButton = ViewBindings.findChildViewById(rootView, id);
      if (surpriseMeButton == null) {
        break missingId;
      }

      id = R.id.saveButton;
      Button saveButton = ViewBindings.findChildViewById(rootView, id);
      if (saveButton == null) {
        break missingId;
      }

      // Reached only after all seven lookups succeed; the cast requires the inflated root to be a
      // FrameLayout.
      return new FragmentPhoneNumberDetailsBinding((FrameLayout) rootView, loadingIndicator, contentLayout, searchField, iconsRecyclerview, coloursRecyclerview, surpriseMeButton, saveButton);
    }
    // Example: if searchField and saveButton are both absent, the block exits at searchField and
    // id equals R.id.searchField, so only that name appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
