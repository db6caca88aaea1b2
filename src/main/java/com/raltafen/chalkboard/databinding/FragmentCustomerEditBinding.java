/*
 * Holds typed references to every view of the customer add/edit form, so the fragment can read and
 * fill them directly. These are the back button, the initials and the name; the scroll container
 * and input containers; single-value fields for names, company and website; lists with add links
 * for phone numbers and emails; the address link, block and fields; the birth date row; notes; and
 * save and delete. Inflate produces the tree from the layout and passes it to bind. Bind resolves
 * the thirty views in a fixed order, then either builds the binding through the private
 * constructor or throws, naming the first absent view. Every field is final and non-null once
 * built.
 */
package com.raltafen.chalkboard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import com.raltafen.chalkboard.ui.custom.FormField;
import com.raltafen.chalkboard.ui.custom.InitialView;
import com.raltafen.chalkboard.ui.custom.buttons.AppButton;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.raltafen.chalkboard.R;

/**
 * View binding for R.layout.fragment_customer_edit: the add/edit customer form (CustomerEditFragment): names, numbers, emails, address, birthday, notes
 */
public final class FragmentCustomerEditBinding implements ViewBinding {
  /**
   * The outer view returned by getRoot. rootLayout is a separate field filled by its own id
   * lookup, so the two must not be confused when the outermost view is needed.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton backButton;

  @NonNull
  public final InitialView initialView;

  @NonNull
  public final TextView nameTextView;

  @NonNull
  public final View upperShadowView;

  @NonNull
  public final NestedScrollView scrollView;

  /**
   * Found by id like the other children, unlike the root; code that needs the outermost view
   * should use getRoot instead.
   */
  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final LinearLayout inputsContainer;

  @NonNull
  public final FormField editTextFirstName;

  @NonNull
  public final FormField editTextLastName;

  @NonNull
  public final FormField editTextCompany;

  @NonNull
  public final FormField editTextWebsite;

  @NonNull
  public final LinearLayout phoneRow;

  /**
   * This class sets no adapter or layout manager on either list; it only hands over the
   * RecyclerView objects for phones and emails.
   */
  @NonNull
  public final RecyclerView phoneNumbers;

  @NonNull
  public final TextView addAnotherPhoneNumber;

  @NonNull
  public final LinearLayout emailRow;

  @NonNull
  public final RecyclerView emails;

  @NonNull
  public final TextView addAnotherEmail;

  /**
   * The add-address link and the address block must both exist in the inflated tree for bind to
   * succeed; whether they are visible does not matter to the lookup.
   */
  @NonNull
  public final TextView addAddress;

  @NonNull
  public final LinearLayout addressLayout;

  @NonNull
  public final FormField editTextAddressLine1;

  @NonNull
  public final FormField editTextAddressLine2;

  @NonNull
  public final FormField editTextTownCity;

  @NonNull
  public final FormField editTextCountry;

  @NonNull
  public final FormField editTextZipCode;

  @NonNull
  public final FormField editTextCountryRegion;

  @NonNull
  public final LinearLayout dateBirthLayout;

  /**
   * Holds the displayed birth date text; it is looked up right after its row, dateBirthLayout, and
   * both are required.
   */
  @NonNull
  public final TextView dateBirthContent;

  @NonNull
  public final FormField editTextNotes;

  @NonNull
  public final AppButton saveButton;

  @NonNull
  public final TextView deleteButton;

  /**
   * Thirty view parameters follow the root, eleven of them FormField and six TextView, and each is
   * assigned by position. Bind passes them in the same order, so reordering one list without the
   * other still compiles but wires fields to the wrong views.
   */
  private FragmentCustomerEditBinding(@NonNull LinearLayout rootView, @NonNull ImageButton backButton, @NonNull InitialView initialView, @NonNull TextView nameTextView, @NonNull View upperShadowView, @NonNull NestedScrollView scrollView, @NonNull LinearLayout rootLayout, @NonNull LinearLayout inputsContainer, @NonNull FormField editTextFirstName, @NonNull FormField editTextLastName, @NonNull FormField editTextCompany, @NonNull FormField editTextWebsite, @NonNull LinearLayout phoneRow, @NonNull RecyclerView phoneNumbers, @NonNull TextView addAnotherPhoneNumber, @NonNull LinearLayout emailRow, @NonNull RecyclerView emails, @NonNull TextView addAnotherEmail, @NonNull TextView addAddress, @NonNull LinearLayout addressLayout, @NonNull FormField editTextAddressLine1, @NonNull FormField editTextAddressLine2, @NonNull FormField editTextTownCity, @NonNull FormField editTextCountry, @NonNull FormField editTextZipCode, @NonNull FormField editTextCountryRegion, @NonNull LinearLayout dateBirthLayout, @NonNull TextView dateBirthContent, @NonNull FormField editTextNotes, @NonNull AppButton saveButton, @NonNull TextView deleteButton) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.initialView = initialView;
    this.nameTextView = nameTextView;
    this.upperShadowView = upperShadowView;
    this.scrollView = scrollView;
    this.rootLayout = rootLayout;
    this.inputsContainer = inputsContainer;
    this.editTextFirstName = editTextFirstName;
    this.editTextLastName = editTextLastName;
    this.editTextCompany = editTextCompany;
    this.editTextWebsite = editTextWebsite;
    this.phoneRow = phoneRow;
    this.phoneNumbers = phoneNumbers;
    this.addAnotherPhoneNumber = addAnotherPhoneNumber;
    this.emailRow = emailRow;
    this.emails = emails;
    this.addAnotherEmail = addAnotherEmail;
    this.addAddress = addAddress;
    this.addressLayout = addressLayout;
    this.editTextAddressLine1 = editTextAddressLine1;
    this.editTextAddressLine2 = editTextAddressLine2;
    this.editTextTownCity = editTextTownCity;
    this.editTextCountry = editTextCountry;
    this.editTextZipCode = editTextZipCode;
    this.editTextCountryRegion = editTextCountryRegion;
    this.dateBirthLayout = dateBirthLayout;
    this.dateBirthContent = dateBirthContent;
    this.editTextNotes = editTextNotes;
    this.saveButton = saveButton;
    this.deleteButton = deleteButton;
  }

  /**
   * Returns the same object bind cast to LinearLayout, not rootLayout.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root's own layout_ attributes are not turned into layout parameters until
   * the view is added to a container.
   */
  @NonNull
  public static FragmentCustomerEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCustomerEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false here, so the inflater returns the inflated root itself for bind. With
    // true, the inflater would return the parent instead, and bind would search the wrong tree.
    View root = inflater.inflate(R.layout.fragment_customer_edit, parent, false);
    // When attachToParent is true, parent must be non-null or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCustomerEditBinding bind(@NonNull View rootView) {
    // The labeled block exits at the first absent view, and id then names that view.
    int id;
    missingId: {
      // Header views are checked first, so an absent back button is reported before any scroll or
      // form view.
      id = R.id.backButton;
      ImageButton backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.initialView;
      InitialView initialView = ViewBindings.findChildViewById(rootView, id);
      if (initialView == null) {
        break missingId;
      }

      id = R.id.nameTextView;
      TextView nameTextView = ViewBindings.findChildViewById(rootView, id);
      if (nameTextView == null) {
        break missingId;
      }

      id = R.id.upperShadowView;
      View upperShadowView = ViewBindings.findChildViewById(rootView, id);
      if (upperShadowView == null) {
        break missingId;
      }

      // The scroll container and the two layouts named rootLayout and inputsContainer are checked
      // before any form field.
      id = R.id.scrollView;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.rootLayout;
      LinearLayout rootLayout = ViewBindings.findChildViewById(rootView, id);
      if (rootLayout == null) {
        break missingId;
      }

      id = R.id.inputsContainer;
      LinearLayout inputsContainer = ViewBindings.findChildViewById(rootView, id);
      if (inputsContainer == null) {
        break missingId;
      }

      // The four single-value fields are required in this order. For example, with both last name
      // and website absent, the message names only editTextLastName.
      id = R.id.editTextFirstName;
      FormField editTextFirstName = ViewBindings.findChildViewById(rootView, id);
      if (editTextFirstName == null) {
        break missingId;
      }

      id = R.id.editTextLastName;
      FormField editTextLastName = ViewBindings.findChildViewById(rootView, id);
      if (editTextLastName == null) {
        break missingId;
      }

      id = R.id.editTextCompany;
      FormField editTextCompany = ViewBindings.findChildViewById(rootView, id);
      if (editTextCompany == null) {
        break missingId;
      }

      id = R.id.editTextWebsite;
      FormField editTextWebsite = ViewBindings.findChildViewById(rootView, id);
      if (editTextWebsite == null) {
        break missingId;
      }

      // Phones and then emails are each checked as three views in turn: the row layout, the
      // RecyclerView and the add link.
      id = R.id.phoneRow;
      LinearLayout phoneRow = ViewBindings.findChildViewById(rootView, id);
      if (phoneRow == null) {
        break missingId;
      }

      id = R.id.phoneNumbers;
      RecyclerView phoneNumbers = ViewBindings.findChildViewById(rootView, id);
      if (phoneNumbers == null) {
        break missingId;
      }

      id = R.id.addAnotherPhoneNumber;
      TextView addAnotherPhoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (addAnotherPhoneNumber == null) {
        break missingId;
      }

      id = R.id.emailRow;
      LinearLayout emailRow = ViewBindings.findChildViewById(rootView, id);
      if (emailRow == null) {
        break missingId;
      }

      id = R.id.emails;
      RecyclerView emails = ViewBindings.findChildViewById(rootView, id);
      if (emails == null) {
        break missingId;
      }

      id = R.id.addAnotherEmail;
      TextView addAnotherEmail = ViewBindings.findChildViewById(rootView, id);
      if (addAnotherEmail == null) {
        break missingId;
      }

      id = R.id.addAddress;
      TextView addAddress = ViewBindings.findChildViewById(rootView, id);
      if (addAddress == null) {
        break missingId;
      }

      id = R.id.addressLayout;
      LinearLayout addressLayout = ViewBindings.findChildViewById(rootView, id);
      if (addressLayout == null) {
        break missingId;
      }

      id = R.id.editTextAddressLine1;
      FormField editTextAddressLine1 = ViewBindings.findChildViewById(rootView, id);
      if (editTextAddressLine1 == null) {
        break missingId;
      }

      id = R.id.editTextAddressLine2;
      FormField editTextAddressLine2 = ViewBindings.findChildViewById(rootView, id);
      if (editTextAddressLine2 == null) {
        break missingId;
      }

      id = R.id.editTextTownCity;
      FormField editTextTownCity = ViewBindings.findChildViewById(rootView, id);
      if (editTextTownCity == null) {
        break missingId;
      }

      id = R.id.editTextCountry;
      FormField editTextCountry = ViewBindings.findChildViewById(rootView, id);
      if (editTextCountry == null) {
        break missingId;
      }

      id = R.id.editTextZipCode;
      FormField editTextZipCode = ViewBindings.findChildViewById(rootView, id);
      if (editTextZipCode == null) {
        break missingId;
      }

      id = R.id.editTextCountryRegion;
      FormField editTextCountryRegion = ViewBindings.findChildViewById(rootView, id);
      if (editTextCountryRegion == null) {
        break missingId;
      }

      // The birth date row and its text come before notes; an absent dateBirthContent fails bind
      // even though its row resolved.
      id = R.id.dateBirthLayout;
      LinearLayout dateBirthLayout = ViewBindings.findChildViewById(rootView, id);
      if (dateBirthLayout == null) {
        break missingId;
      }

      id = R.id.dateBirthContent;
      TextView dateBirthContent = ViewBindings.findChildViewById(rootView, id);
      if (dateBirthContent == null) {
        break missingId;
      }

      id = R.id.editTextNotes;
      FormField editTextNotes = ViewBindings.findChildViewById(rootView, id);
      if (editTextNotes == null) {
        break missingId;
      }

      // The two action buttons are checked last, so bind fails on an absent delete button only
      // after all twenty-nine earlier views resolved.
      id = R.id.saveButton;
      AppButton saveButton = ViewBindings.findChildViewById(rootView, id);
      if (saveButton == null) {
        break missingId;
      }

      id = R.id.deleteButton;
      TextView deleteButton = ViewBindings.findChildViewById(rootView, id);
      if (deleteButton == null) {
        break missingId;
      }

      // The cast to LinearLayout means a root of any other type throws ClassCastException here,
      // after all thirty lookups have succeeded.
      return new FragmentCustomerEditBinding((LinearLayout) rootView, backButton, initialView, nameTextView, upperShadowView, scrollView, rootLayout, inputsContainer, editTextFirstName, editTextLastName, editTextCompany, editTextWebsite, phoneRow, phoneNumbers, addAnotherPhoneNumber, emailRow, emails, addAnotherEmail, addAddress, addressLayout, editTextAddressLine1, editTextAddressLine2, editTextTownCity, editTextCountry, editTextZipCode, editTextCountryRegion, dateBirthLayout, dateBirthContent, editTextNotes, saveButton, deleteButton);
    }
    // getResourceName gives the package-qualified entry name for id, and concat appends it to the
    // fixed message text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
