/*
 * Describes the navigation action that carries only a user role forward. The constructor refuses a
 * null role, so a fresh instance holds a non-null value under "userRole". getArguments turns that
 * entry into a Bundle, and equals, hashCode and toString all read it through getUserRole.
 */
package app.navigation;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;
import com.raltafen.chalkboard.R;
import com.raltafen.chalkboard.type.UserRole;
import hashing.HashCombiner;

import java.io.Serializable;
import java.util.HashMap;

public final class ActionInviteUsersRoleFragmentToInviteUsersEmailFragment implements NavDirections {
  public final HashMap arguments = new HashMap();

  public ActionInviteUsersRoleFragmentToInviteUsersEmailFragment(@NonNull UserRole userRole) {
    // Rejecting null here means the constructor never maps the key to null, so getUserRole's
    // non-null contract holds unless the public map is edited afterwards.
    if (userRole == null) {
      throw new IllegalArgumentException("Argument \"userRole\" is marked as non-null but was passed a null value.");
    }
    this.arguments.put("userRole", userRole);
  }

  @SuppressWarnings("unchecked")
  @Override
  public int getActionId() {
    return R.id.action_inviteUsersRoleFragment_to_inviteUsersEmailFragment;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public UserRole getUserRole() {
    return (UserRole) arguments.get("userRole");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  @Override
  public Bundle getArguments() {
    Bundle __result = new Bundle();
    // The key is present from construction. Its value is stored as Parcelable or Serializable
    // depending on what UserRole implements, and a type that is neither raises
    // UnsupportedOperationException.
    if (arguments.containsKey("userRole")) {
      UserRole userRole = (UserRole) arguments.get("userRole");
      if (Parcelable.class.isAssignableFrom(UserRole.class) || userRole == null) {
        __result.putParcelable("userRole", (Parcelable) Parcelable.class.cast(userRole));
      } else if (Serializable.class.isAssignableFrom(UserRole.class)) {
        __result.putSerializable("userRole", (Serializable) Serializable.class.cast(userRole));
      } else {
        throw new UnsupportedOperationException(UserRole.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    }
    return __result;
  }

  @Override
  public boolean equals(Object object) {
    if (this == object) {
        return true;
    }
    if (object == null || getClass() != object.getClass()) {
        return false;
    }
    ActionInviteUsersRoleFragmentToInviteUsersEmailFragment that = (ActionInviteUsersRoleFragmentToInviteUsersEmailFragment) object;
    // Presence is compared first because an absent key and a stored null both read back as null
    // through getUserRole.
    if (arguments.containsKey("userRole") != that.arguments.containsKey("userRole")) {
      return false;
    }
    if (getUserRole() != null ? !getUserRole().equals(that.getUserRole()) : that.getUserRole() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    // With a single argument the role hash goes in without the offset used by the two-argument
    // actions; a null role contributes 0, followed by 31, 31 and the action ID.
    return HashCombiner.combine(getUserRole() != null ? getUserRole().hashCode() : 0, 31, 31,
        R.id.action_inviteUsersRoleFragment_to_inviteUsersEmailFragment);
  }

  @Override
  public String toString() {
    return "ActionInviteUsersRoleFragmentToInviteUsersEmailFragment(actionId=" + getActionId() + "){"
        + "userRole=" + getUserRole()
        + "}";
  }
}
