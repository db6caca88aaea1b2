/*
 * Builds a binding for a layout whose root is a LinearLayout holding a RecyclerView. inflate
 * creates the layout, finds the list by id, and records kind 1. getRoot uses kind to choose how to
 * cast the stored root, so kind must match the real root type.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import app.resource.BankListIds;
import app.resource.BankListPaymentLayouts;

import androidx.viewbinding.ViewBindings;

public final class BankListPaymentMethodBinding implements ViewBinding {
  // Selects which layout variant this binding wraps.
  public final int kind;

  @NonNull
  public final View rootView;

  public final View contentView;

  public BankListPaymentMethodBinding(@NonNull ViewGroup rootView, View contentView, int kind) {
    this.kind = kind;
    this.rootView = rootView;
    this.contentView = contentView;
  }

  // Inflates the bank list layout and always attaches it to the given parent.
  @NonNull
  public static BankListPaymentMethodBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // With attachToRoot false, the inflater returns the layout's own root rather than the parent,
    // which lets it be cast to LinearLayout below.
    View root = inflater.inflate(BankListPaymentLayouts.bank_list_payment_method, parent, false);
    parent.addView(root);
    int id = BankListIds.bank_list;
    RecyclerView bankList = (RecyclerView) ViewBindings.findChildViewById(root, id);
    // A missing list fails right away; getResourceName supplies the id's resource name for the
    // message.
    if (bankList == null) {
      String missingId = root.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // Kind 1 sends getRoot through getLinearRoot. If the inflated root is not a LinearLayout, this
    // cast throws ClassCastException.
    return new BankListPaymentMethodBinding((LinearLayout) root, bankList, 1);
  }

  /**
   * Both branches cast to LinearLayout, so every kind gets the same result. A root of another type
   * throws ClassCastException.
   */
  public LinearLayout getLinearRoot() {
    switch (kind) {
      case 1:
        return (LinearLayout) rootView;
      default:
        return (LinearLayout) rootView;
    }
  }

  @Override
  @NonNull
  public View getRoot() {
    // Each kind casts the root to its expected class, and a mismatch throws ClassCastException.
    // Kind 3 returns the root uncast, and unlisted kinds fall back to the LinearLayout cast.
    switch (kind) {
      case 0:
        return (FragmentContainerView) rootView;
      case 1:
        return getLinearRoot();
      case 2:
        return (ScrollView) rootView;
      case 3:
        return rootView;
      case 4:
        return (ConstraintLayout) rootView;
      case 5:
        return (LinearLayoutCompat) rootView;
      default:
        return getLinearRoot();
    }
  }
}
