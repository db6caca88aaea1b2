/*
 * Binds the phone number settings header: a LinearLayout root holding a CBVectorImageView icon, a
 * title text view and a number text view. The two shorter inflate overloads delegate to the
 * three-argument one with attachToParent false. That overload inflates the layout and calls bind.
 * bind resolves each child by id and throws, naming the first view that is missing.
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
 * View binding for R.layout.header_phone_number_settings.
 */
public final class HeaderPhoneNumberSettingsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CBVectorImageView numberIcon;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final TextView number;

  private HeaderPhoneNumberSettingsBinding(@NonNull LinearLayout rootView,
      @NonNull CBVectorImageView numberIcon,
      @NonNull TextView titleView,
      @NonNull TextView number) {
    this.rootView = rootView;
    this.numberIcon = numberIcon;
    this.titleView = titleView;
    this.number = number;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent, so the inflater has no container to build the root's layout params from.
   */
  @NonNull
  public static HeaderPhoneNumberSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent is used only for layout params and the view is never added to it, so parent may be null
   * here.
   */
  @NonNull
  public static HeaderPhoneNumberSettingsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent) {
    return inflate(inflater, parent, false);
  }

  /**
   * When attachToParent is true, parent must be non-null because addView is called on it.
   */
  @NonNull
  public static HeaderPhoneNumberSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so the returned View is the layout root that bind expects, not parent.
    View root = inflater.inflate(R.layout.header_phone_number_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HeaderPhoneNumberSettingsBinding bind(@NonNull View rootView) {
    // The labeled block exits at the first absent view, and id then names that view.
    int id;
    missingId: {
      id = R.id.numberIcon;
      // If rootView is not a ViewGroup, findChildViewById returns null, so the error names
      // numberIcon.
      CBVectorImageView numberIcon = ViewBindings.findChildViewById(rootView, id);
      if (numberIcon == null) {
        break missingId;
      }

      // Checked in field order; if several views are missing, only the earliest is reported.
      id = R.id.titleView;
      TextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.number;
      TextView number = ViewBindings.findChildViewById(rootView, id);
      if (number == null) {
        break missingId;
      }

      // The LinearLayout cast runs only after all three views have been found.
      return new HeaderPhoneNumberSettingsBinding((LinearLayout) rootView, numberIcon, titleView, number);
    }
    // getResourceName turns the int id kept from the failed step into its resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
