/*
 * Builds a typed holder for a user row's six child views. inflate creates the layout and hands its
 * root to bind, which looks up each view by id. If a view is absent, bind throws a
 * NullPointerException naming the first missing one. Once built, the fields stay fixed for the
 * holder's life.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.raltafen.chalkboard.R;

/**
 * View binding for R.layout.item_user: a workspace user row: avatar or initials, name, role, status and cancel-invite.
 */
public final class ItemUserBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView avatar;

  @NonNull
  public final TextView avatarInitials;

  @NonNull
  public final TextView cancelInvite;

  @NonNull
  public final TextView userName;

  @NonNull
  public final TextView userRole;

  @NonNull
  public final TextView userStatus;

  private ItemUserBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView avatar,
      @NonNull TextView avatarInitials,
      @NonNull TextView cancelInvite,
      @NonNull TextView userName,
      @NonNull TextView userRole,
      @NonNull TextView userStatus) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.avatarInitials = avatarInitials;
    this.cancelInvite = cancelInvite;
    this.userName = userName;
    this.userRole = userRole;
    this.userStatus = userStatus;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemUserBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the returned view is left unattached for the caller to add.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets layout params from it. Attaching is done
    // separately below and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_user, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemUserBinding bind(@NonNull View rootView) {
    // The labeled block exits at the first absent view, and id then names that view.
    int id;
    missingId: {
      // Lookups run in a fixed order, so when several views are missing, only the first one in
      // this order is reported.
      id = R.id.avatar;
      AppCompatImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.avatarInitials;
      TextView avatarInitials = ViewBindings.findChildViewById(rootView, id);
      if (avatarInitials == null) {
        break missingId;
      }

      id = R.id.cancelInvite;
      TextView cancelInvite = ViewBindings.findChildViewById(rootView, id);
      if (cancelInvite == null) {
        break missingId;
      }

      id = R.id.userName;
      TextView userName = ViewBindings.findChildViewById(rootView, id);
      if (userName == null) {
        break missingId;
      }

      id = R.id.userRole;
      TextView userRole = ViewBindings.findChildViewById(rootView, id);
      if (userRole == null) {
        break missingId;
      }

      id = R.id.userStatus;
      TextView userStatus = ViewBindings.findChildViewById(rootView, id);
      if (userStatus == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or the cast throws ClassCastException.
      return new ItemUserBinding((ConstraintLayout) rootView, avatar, avatarInitials, cancelInvite, userName, userRole, userStatus);
    }
    // For example, if only userRole is absent, id still holds R.id.userRole, so the message ends
    // with that view's full resource name in package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
