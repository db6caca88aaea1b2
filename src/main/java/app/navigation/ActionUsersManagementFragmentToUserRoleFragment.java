/*
 * Describes the navigation action that carries a user-in-business record and the current user's
 * status to the next destination. Both values sit in the public arguments map from construction.
 * getArguments writes each into a Bundle as Parcelable or Serializable according to its class, and
 * throws UnsupportedOperationException for a type that is neither. equals checks key presence and
 * then value for each entry in a fixed order, and hashCode and toString use the same two getters.
 */
package app.navigation;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;
import com.raltafen.chalkboard.R;
import com.raltafen.chalkboard.models.UserInBusiness;
import com.raltafen.chalkboard.utilities.UserStatus;
import hashing.HashCombiner;

import java.io.Serializable;
import java.util.HashMap;

public final class ActionUsersManagementFragmentToUserRoleFragment implements NavDirections {
  /**
   * Keyed by argument name. The map is public and mutable, so later edits change the Bundle,
   * equality and hash of this action.
   */
  public final HashMap arguments = new HashMap();

  public ActionUsersManagementFragmentToUserRoleFragment(@NonNull UserInBusiness userInBusiness,
                                                         @NonNull UserStatus currentUser) {
    // Values are stored as given; a null one is kept and later written to the Bundle through the
    // Parcelable branch of getArguments.
    this.arguments.put("userInBusiness", userInBusiness);
    this.arguments.put("currentUser", currentUser);
  }

  @SuppressWarnings("unchecked")
  @Override
  public int getActionId() {
    return R.id.action_usersManagementFragment_to_userRoleFragment;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public UserInBusiness getUserInBusiness() {
    // The cast throws ClassCastException if something other than a UserInBusiness was put under
    // this key in the public map.
    return (UserInBusiness) arguments.get("userInBusiness");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public UserStatus getCurrentUser() {
    return (UserStatus) arguments.get("currentUser");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  @Override
  public Bundle getArguments() {
    Bundle __result = new Bundle();
    if (arguments.containsKey("userInBusiness")) {
      UserInBusiness userInBusiness = (UserInBusiness) arguments.get("userInBusiness");
      // A Parcelable record type is stored directly; otherwise a Serializable one is serialized. A
      // null value takes the first branch and is stored as null, and a type that is neither raises
      // UnsupportedOperationException.
      if (Parcelable.class.isAssignableFrom(UserInBusiness.class) || userInBusiness == null) {
        __result.putParcelable("userInBusiness", (Parcelable) Parcelable.class.cast(userInBusiness));
      } else if (Serializable.class.isAssignableFrom(UserInBusiness.class)) {
        __result.putSerializable("userInBusiness", (Serializable) Serializable.class.cast(userInBusiness));
      } else {
        throw new UnsupportedOperationException(UserInBusiness.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    }
    if (arguments.containsKey("currentUser")) {
      UserStatus currentUser = (UserStatus) arguments.get("currentUser");
      // The status gets the same decision independently, so each of the two values may end up
      // stored in a different way.
      if (Parcelable.class.isAssignableFrom(UserStatus.class) || currentUser == null) {
        __result.putParcelable("currentUser", (Parcelable) Parcelable.class.cast(currentUser));
      } else if (Serializable.class.isAssignableFrom(UserStatus.class)) {
        __result.putSerializable("currentUser", (Serializable) Serializable.class.cast(currentUser));
      } else {
        throw new UnsupportedOperationException(UserStatus.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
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
    ActionUsersManagementFragmentToUserRoleFragment that = (ActionUsersManagementFragmentToUserRoleFragment) object;
    // Presence is compared before value because a missing key and a stored null both read back as
    // null.
    if (arguments.containsKey("userInBusiness") != that.arguments.containsKey("userInBusiness")) {
      return false;
    }
    if (getUserInBusiness() != null ? !getUserInBusiness().equals(that.getUserInBusiness()) : that.getUserInBusiness() != null) {
      return false;
    }
    if (arguments.containsKey("currentUser") != that.arguments.containsKey("currentUser")) {
      return false;
    }
    if (getCurrentUser() != null ? !getCurrentUser().equals(that.getCurrentUser()) : that.getCurrentUser() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    // For a null user-in-business the first value is (0 + 31) * 31 = 961. The status hash, 31 and
    // the action ID follow it into HashCombiner.
    return HashCombiner.combine(((getUserInBusiness() != null ? getUserInBusiness().hashCode() : 0) + 31) * 31,
        getCurrentUser() != null ? getCurrentUser().hashCode() : 0, 31,
        R.id.action_usersManagementFragment_to_userRoleFragment);
  }

  @Override
  public String toString() {
    return "ActionUsersManagementFragmentToUserRoleFragment(actionId=" + getActionId() + "){"
        + "userInBusiness=" + getUserInBusiness()
        + ", currentUser=" + getCurrentUser()
        + "}";
  }
}
