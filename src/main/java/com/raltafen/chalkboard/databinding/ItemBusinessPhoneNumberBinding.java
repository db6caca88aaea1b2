/*
 * Exposes the title, number, numberIcon and avatarsContainer views of the
 * item_business_phone_number layout as non-null typed fields. Three inflate overloads differ only
 * in their defaults, and all of them end in bind. bind looks up the four ids in a fixed order and
 * stops at the first that is absent. The caller therefore gets either a complete binding or a
 * NullPointerException naming that id.
 */
package com.raltafen.chalkboard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.raltafen.chalkboard.R;
import com.raltafen.chalkboard.ui.custom.CBVectorImageView;

/**
 * View binding for R.layout.item_business_phone_number.
 */
public final class ItemBusinessPhoneNumberBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView number;

  /**
   * Declared as the project's CBVectorImageView. The view found under R.id.numberIcon must be of
   * that class, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final CBVectorImageView numberIcon;

  /**
   * A LinearLayout rather than a plain View, so callers can add child views to it directly.
   */
  @NonNull
  public final LinearLayout avatarsContainer;

  private ItemBusinessPhoneNumberBinding(@NonNull LinearLayout rootView,
      @NonNull TextView title,
      @NonNull TextView number,
      @NonNull CBVectorImageView numberIcon,
      @NonNull LinearLayout avatarsContainer) {
    this.rootView = rootView;
    this.title = title;
    this.number = number;
    this.numberIcon = numberIcon;
    this.avatarsContainer = avatarsContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBusinessPhoneNumberBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attaching, so the root's layout params come from the layout file
    // alone.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBusinessPhoneNumberBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent) {
    // Takes the parent only for layout params: attachToParent is fixed at false, so the caller
    // adds the root to a container itself.
    return inflate(inflater, parent, false);
  }

  @NonNull
  public static ItemBusinessPhoneNumberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach. Attaching, when asked, happens through addView on
    // a parent that must then be non-null.
    View root = inflater.inflate(R.layout.item_business_phone_number, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Can also wrap a root that was inflated elsewhere, as long as it is a LinearLayout that holds
   * all four ids.
   */
  @NonNull
  public static ItemBusinessPhoneNumberBinding bind(@NonNull View rootView) {
    // The labeled block exits at the first absent view, and id then names that view.
    int id;
    missingId: {
      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.number;
      TextView number = ViewBindings.findChildViewById(rootView, id);
      if (number == null) {
        break missingId;
      }

      id = R.id.numberIcon;
      CBVectorImageView numberIcon = ViewBindings.findChildViewById(rootView, id);
      if (numberIcon == null) {
        break missingId;
      }

      id = R.id.avatarsContainer;
      LinearLayout avatarsContainer = ViewBindings.findChildViewById(rootView, id);
      if (avatarsContainer == null) {
        break missingId;
      }

      // This is reached only after all four lookups have returned non-null. The cast requires the
      // root to be a LinearLayout.
      return new ItemBusinessPhoneNumberBinding((LinearLayout) rootView, title, number, numberIcon, avatarsContainer);
    }
    // getResourceName turns the int id into a readable name, so the message shows, for example,
    // package:id/numberIcon rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
