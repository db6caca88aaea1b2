/*
 * Binds an inflated item_phone_number_settings_user row to four child views: an image view, and
 * three text views for initials, name and status. Three inflate overloads all lead to one that
 * inflates the layout, optionally attaches it, and hands the root to bind. bind resolves all four
 * ids before building the object, so a binding never holds a partly found row.
 */
package com.raltafen.chalkboard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.raltafen.chalkboard.R;

/**
 * View binding for R.layout.item_phone_number_settings_user.
 */
public final class ItemPhoneNumberSettingsUserBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView avatar;

  @NonNull
  public final TextView avatarInitials;

  @NonNull
  public final TextView userName;

  @NonNull
  public final TextView userStatus;

  private ItemPhoneNumberSettingsUserBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView avatar,
      @NonNull TextView avatarInitials,
      @NonNull TextView userName,
      @NonNull TextView userStatus) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.avatarInitials = avatarInitials;
    this.userName = userName;
    this.userStatus = userStatus;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPhoneNumberSettingsUserBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Supplies the parent for layout params but never attaches, the same as passing false to the
   * three-argument overload.
   */
  @NonNull
  public static ItemPhoneNumberSettingsUserBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent) {
    return inflate(inflater, parent, false);
  }

  @NonNull
  public static ItemPhoneNumberSettingsUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is created unattached even when attachToParent is true. addView then attaches it,
    // and it throws NullPointerException when parent is null.
    View root = inflater.inflate(R.layout.item_phone_number_settings_user, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPhoneNumberSettingsUserBinding bind(@NonNull View rootView) {
    // The labeled block exits at the first absent view, and id then names that view.
    int id;
    // Ids are checked in field order: avatar, avatarInitials, userName, userStatus. If avatar and
    // userStatus are both absent, the exception names avatar, because the block exits at the first
    // failure.
    missingId: {
      id = R.id.avatar;
      ImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.avatarInitials;
      TextView avatarInitials = ViewBindings.findChildViewById(rootView, id);
      if (avatarInitials == null) {
        break missingId;
      }

      id = R.id.userName;
      TextView userName = ViewBindings.findChildViewById(rootView, id);
      if (userName == null) {
        break missingId;
      }

      id = R.id.userStatus;
      TextView userStatus = ViewBindings.findChildViewById(rootView, id);
      if (userStatus == null) {
        break missingId;
      }

      return new ItemPhoneNumberSettingsUserBinding((LinearLayout) rootView, avatar, avatarInitials, userName, userStatus);
    }
    // getResourceName turns the failing id into a package:type/entry string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
