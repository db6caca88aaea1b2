/*
 * Gives typed, final references to the views of R.layout.fragment_invite_users_role: a
 * LinearLayout root holding closeBtn, usersButton, adminButton and continueBtn. inflate turns the
 * layout into a view tree and passes its root to bind. bind finds each child by id in turn and
 * either builds the binding or throws, naming the first id it could not find. The private
 * constructor is reached only from bind, so every instance covers a complete tree.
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
import com.raltafen.chalkboard.ui.custom.buttons.AppButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * View binding for R.layout.fragment_invite_users_role.
 */
public final class FragmentInviteUsersRoleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView closeBtn;

  @NonNull
  public final TextView usersButton;

  @NonNull
  public final TextView adminButton;

  @NonNull
  public final AppButton continueBtn;

  private FragmentInviteUsersRoleBinding(@NonNull LinearLayout rootView, @NonNull ImageView closeBtn, @NonNull TextView usersButton, @NonNull TextView adminButton, @NonNull AppButton continueBtn) {
    this.rootView = rootView;
    this.closeBtn = closeBtn;
    this.usersButton = usersButton;
    this.adminButton = adminButton;
    this.continueBtn = continueBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentInviteUsersRoleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent goes to the inflater only so the root gets layout params suited to it. Attaching
    // stays false here and happens below through addView, so when attachToParent is true the
    // parent must be non-null.
    View root = inflater.inflate(R.layout.fragment_invite_users_role, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentInviteUsersRoleBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this block with id still holding that view's id, so the
    // code after the block can report which view was absent.
    missingId: {
      id = R.id.closeBtn;
      ImageView closeBtn = ViewBindings.findChildViewById(rootView, id);
      if (closeBtn == null) {
        break missingId;
      }

      id = R.id.usersButton;
      TextView usersButton = ViewBindings.findChildViewById(rootView, id);
      if (usersButton == null) {
        break missingId;
      }

      id = R.id.adminButton;
      TextView adminButton = ViewBindings.findChildViewById(rootView, id);
      if (adminButton == null) {
        break missingId;
      }

      id = R.id.continueBtn;
      AppButton continueBtn = ViewBindings.findChildViewById(rootView, id);
      if (continueBtn == null) {
        break missingId;
      }

      return new FragmentInviteUsersRoleBinding((LinearLayout) rootView, closeBtn, usersButton, adminButton, continueBtn);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
