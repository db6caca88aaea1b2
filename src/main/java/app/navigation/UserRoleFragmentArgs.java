/*
 * Rebuilds, from a Bundle, the user-in-business record and the current user's status that a
 * destination needs. fromBundle checks each key in order: first presence, then that the type is
 * Parcelable or Serializable, then that the value is non-null. The first failure throws, so
 * nothing partial is returned. The getters cast the stored entries back, and equals and hashCode
 * compare and mix both values.
 */
package app.navigation;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;
import com.raltafen.chalkboard.models.UserInBusiness;
import com.raltafen.chalkboard.utilities.UserStatus;
import support.NavArgsSupport;

import java.io.Serializable;
import java.util.HashMap;

public final class UserRoleFragmentArgs implements NavArgs {
  public final HashMap arguments = new HashMap();

  @NonNull
  @SuppressWarnings("unchecked")
  public static UserRoleFragmentArgs fromBundle(@NonNull Bundle bundle) {
    UserRoleFragmentArgs __result = new UserRoleFragmentArgs();
    // The record's presence is decided by NavArgsSupport.hasArgument, while the status below is
    // checked directly with containsKey.
    if (NavArgsSupport.hasArgument(UserRoleFragmentArgs.class, bundle, "userInBusiness")) {
      UserInBusiness userInBusiness;
      // Throws UnsupportedOperationException before reading if UserInBusiness is neither
      // Parcelable nor Serializable.
      if (!Parcelable.class.isAssignableFrom(UserInBusiness.class) && !Serializable.class.isAssignableFrom(UserInBusiness.class)) {
        throw new UnsupportedOperationException(UserInBusiness.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
      // bundle.get returns the stored object as is; the cast throws ClassCastException if another
      // type was stored under the key.
      userInBusiness = (UserInBusiness) bundle.get("userInBusiness");
      if (userInBusiness == null) {
        throw new IllegalArgumentException("Argument \"userInBusiness\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("userInBusiness", userInBusiness);
    } else {
      throw new IllegalArgumentException("Required argument \"userInBusiness\" is missing and does not have an android:defaultValue");
    }
    // The status is only looked at after the record has passed, so a bundle missing both keys
    // reports the missing record.
    if (bundle.containsKey("currentUser")) {
      UserStatus currentUser;
      if (!Parcelable.class.isAssignableFrom(UserStatus.class) && !Serializable.class.isAssignableFrom(UserStatus.class)) {
        throw new UnsupportedOperationException(UserStatus.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
      // The same raw-get-and-cast pattern applies, so a status of another type throws
      // ClassCastException.
      currentUser = (UserStatus) bundle.get("currentUser");
      if (currentUser == null) {
        throw new IllegalArgumentException("Argument \"currentUser\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("currentUser", currentUser);
    } else {
      throw new IllegalArgumentException("Required argument \"currentUser\" is missing and does not have an android:defaultValue");
    }
    // Reaching here means both keys were present and both values were non-null.
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public UserInBusiness getUserInBusiness() {
    return (UserInBusiness) arguments.get("userInBusiness");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public UserStatus getCurrentUser() {
    return (UserStatus) arguments.get("currentUser");
  }

  @Override
  public boolean equals(Object object) {
    if (this == object) {
        return true;
    }
    if (object == null || getClass() != object.getClass()) {
        return false;
    }
    UserRoleFragmentArgs that = (UserRoleFragmentArgs) object;
    // Presence is compared first because an absent key and a stored null both read back as null
    // through the getters.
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
    int result = 1;
    // Example: from 1 the hash becomes 31 + recordHash, then 31 * (31 + recordHash) + statusHash;
    // with both values null it is 961.
    result = 31 * result + (getUserInBusiness() != null ? getUserInBusiness().hashCode() : 0);
    result = 31 * result + (getCurrentUser() != null ? getCurrentUser().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "UserRoleFragmentArgs{"
        + "userInBusiness=" + getUserInBusiness()
        + ", currentUser=" + getCurrentUser()
        + "}";
  }
}
