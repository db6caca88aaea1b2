/*
 * Wraps the item_contact layout so a contact row's initial, selection checkbox, full name and
 * phone number are available as fields. inflate creates the row, optionally adds it to a parent,
 * and calls bind. bind checks txtInitial, chkSelectContact, txtCustomerFullName and
 * txtCustomerPhoneNumber in that order. The constructor runs only when all four are present, and
 * otherwise a NullPointerException names the first id that is absent.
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
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * View binding for R.layout.item_contact.
 */
public final class ItemContactBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView txtInitial;

  /**
   * A CheckBox, so callers can read and set its checked state without casting.
   */
  @NonNull
  public final CheckBox chkSelectContact;

  @NonNull
  public final TextView txtCustomerFullName;

  @NonNull
  public final TextView txtCustomerPhoneNumber;

  /**
   * Called only from bind, after every view has been found, so none of the stored references is
   * null.
   */
  private ItemContactBinding(@NonNull LinearLayout rootView,
      @NonNull TextView txtInitial,
      @NonNull CheckBox chkSelectContact,
      @NonNull TextView txtCustomerFullName,
      @NonNull TextView txtCustomerPhoneNumber) {
    this.rootView = rootView;
    this.txtInitial = txtInitial;
    this.chkSelectContact = chkSelectContact;
    this.txtCustomerFullName = txtCustomerFullName;
    this.txtCustomerPhoneNumber = txtCustomerPhoneNumber;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemContactBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form: no parent, so no container layout params and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemContactBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving the parent while passing false lets the inflater size the root for that parent but
    // leaves it detached until addView. With attachToParent true, parent has to be non-null.
    View root = inflater.inflate(R.layout.item_contact, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in field order. If both chkSelectContact and txtCustomerPhoneNumber are missing,
   * only chkSelectContact is reported.
   */
  @NonNull
  public static ItemContactBinding bind(@NonNull View rootView) {
    // The labeled block exits at the first absent view, and id then names that view.
    int id;
    missingId: {
      id = R.id.txtInitial;
      TextView txtInitial = ViewBindings.findChildViewById(rootView, id);
      if (txtInitial == null) {
        break missingId;
      }

      id = R.id.chkSelectContact;
      CheckBox chkSelectContact = ViewBindings.findChildViewById(rootView, id);
      if (chkSelectContact == null) {
        break missingId;
      }

      id = R.id.txtCustomerFullName;
      TextView txtCustomerFullName = ViewBindings.findChildViewById(rootView, id);
      if (txtCustomerFullName == null) {
        break missingId;
      }

      id = R.id.txtCustomerPhoneNumber;
      TextView txtCustomerPhoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (txtCustomerPhoneNumber == null) {
        break missingId;
      }

      // A root that is not a LinearLayout fails this cast with ClassCastException, even when every
      // id was found.
      return new ItemContactBinding((LinearLayout) rootView, txtInitial, chkSelectContact, txtCustomerFullName, txtCustomerPhoneNumber);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
