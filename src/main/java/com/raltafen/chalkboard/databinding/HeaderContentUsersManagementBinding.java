/*
 * Binds the users-management header layout: a LinearLayout root with an image view, an initials
 * text view and a name text view. inflate inflates the layout and hands its root to bind. bind
 * finds each child by id and returns a binding only when all three exist; otherwise it throws with
 * the missing view's resource name.
 */
package com.raltafen.chalkboard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.raltafen.chalkboard.R;

/**
 * View binding for R.layout.header_content_users_management: the managed user's avatar or initials, and name.
 */
public final class HeaderContentUsersManagementBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView avatar;

  @NonNull
  public final TextView avatarInitials;

  @NonNull
  public final TextView userName;

  private HeaderContentUsersManagementBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView avatar,
      @NonNull TextView avatarInitials,
      @NonNull TextView userName) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.avatarInitials = avatarInitials;
    this.userName = userName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * When attachToParent is true, parent must be non-null because addView is called on it.
   */
  @NonNull
  public static HeaderContentUsersManagementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the returned view is the layout root and not parent; attaching
    // is done separately by addView.
    View root = inflater.inflate(R.layout.header_content_users_management, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HeaderContentUsersManagementBinding bind(@NonNull View rootView) {
    // The labeled block exits at the first absent view, and id then names that view.
    int id;
    missingId: {
      id = R.id.avatar;
      // If rootView is not a ViewGroup, this lookup returns null, so the error names avatar.
      AppCompatImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      // Lookups run in field order, so when several views are missing only the first one is
      // reported.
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

      // Reached only when all three lookups returned non-null. The LinearLayout cast then fails
      // with a ClassCastException if the root is another type.
      return new HeaderContentUsersManagementBinding((LinearLayout) rootView, avatar, avatarInitials, userName);
    }
    // This local String shares its name with the block label; Java keeps labels and variables in
    // separate namespaces, so the two do not clash.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
