/*
 * Describes one navigation action that carries a user role and an email address to the next
 * destination. The constructor stores both values in the public arguments map. getActionId returns
 * the action's resource ID, and getArguments copies the map into a Bundle, storing the role as
 * Parcelable or Serializable according to what its class implements. equals, hashCode and toString
 * read values back through the getters, so two instances match only when key presence and values
 * both agree.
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

public final class ActionInviteUsersEmailFragmentToInviteUserNumbersFragment implements NavDirections {
  /**
   * Keyed by argument name. The reference is final but the map itself is public and mutable, so
   * entries put or removed after construction change what getArguments, equals and hashCode see.
   */
  public final HashMap arguments = new HashMap();

  public ActionInviteUsersEmailFragmentToInviteUserNumbersFragment(@NonNull UserRole userRole,
      @NonNull String email) {
    // Values are stored as given; a null passed here is kept under its key and later written by
    // the Parcelable branch of getArguments.
    this.arguments.put("userRole", userRole);
    this.arguments.put("email", email);
  }

  @SuppressWarnings("unchecked")
  @Override
  public int getActionId() {
    return R.id.action_inviteUsersEmailFragment_to_inviteUserNumbersFragment;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public UserRole getUserRole() {
    return (UserRole) arguments.get("userRole");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public String getEmail() {
    return (String) arguments.get("email");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  @Override
  public Bundle getArguments() {
    Bundle __result = new Bundle();
    if (arguments.containsKey("userRole")) {
      UserRole userRole = (UserRole) arguments.get("userRole");
      // The class check picks the storage: a Parcelable role type goes in as a Parcelable,
      // otherwise a Serializable one is serialized. A null role also takes the Parcelable branch,
      // so it is stored as null instead of reaching the exception.
      if (Parcelable.class.isAssignableFrom(UserRole.class) || userRole == null) {
        __result.putParcelable("userRole", (Parcelable) Parcelable.class.cast(userRole));
      } else if (Serializable.class.isAssignableFrom(UserRole.class)) {
        __result.putSerializable("userRole", (Serializable) Serializable.class.cast(userRole));
      } else {
        throw new UnsupportedOperationException(UserRole.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    }
    // A missing email key leaves the Bundle without that key rather than storing a null string.
    if (arguments.containsKey("email")) {
      String email = (String) arguments.get("email");
      __result.putString("email", email);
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
    ActionInviteUsersEmailFragmentToInviteUserNumbersFragment that = (ActionInviteUsersEmailFragmentToInviteUserNumbersFragment) object;
    // Key presence is compared before values because get returns null both for an absent key and
    // for a stored null, so the value check alone could not tell the two apart.
    if (arguments.containsKey("userRole") != that.arguments.containsKey("userRole")) {
      return false;
    }
    if (getUserRole() != null ? !getUserRole().equals(that.getUserRole()) : that.getUserRole() != null) {
      return false;
    }
    if (arguments.containsKey("email") != that.arguments.containsKey("email")) {
      return false;
    }
    if (getEmail() != null ? !getEmail().equals(that.getEmail()) : that.getEmail() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    // The role hash is offset and scaled before being passed to HashCombiner along with the email
    // hash, the constant 31 and the action ID; for a null role the first value is (0 + 31) * 31 =
    // 961.
    return HashCombiner.combine(((getUserRole() != null ? getUserRole().hashCode() : 0) + 31) * 31,
        getEmail() != null ? getEmail().hashCode() : 0, 31,
        R.id.action_inviteUsersEmailFragment_to_inviteUserNumbersFragment);
  }

  @Override
  public String toString() {
    return "ActionInviteUsersEmailFragmentToInviteUserNumbersFragment(actionId=" + getActionId() + "){"
        + "userRole=" + getUserRole()
        + ", email=" + getEmail()
        + "}";
  }
}
