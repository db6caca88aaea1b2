/*
 * Reads the single user-role argument out of a Bundle into a checked holder. fromBundle throws
 * IllegalArgumentException when the key is missing or its value is null, and
 * UnsupportedOperationException when UserRole is neither Parcelable nor Serializable. A returned
 * instance therefore carries a non-null role, read back through getUserRole.
 */
package app.navigation;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;
import com.raltafen.chalkboard.type.UserRole;
import support.NavArgsSupport;

import java.io.Serializable;
import java.util.HashMap;

public final class InviteUsersEmailFragmentArgs implements NavArgs {
  public final HashMap arguments = new HashMap();

  @NonNull
  @SuppressWarnings("unchecked")
  public static InviteUsersEmailFragmentArgs fromBundle(@NonNull Bundle bundle) {
    InviteUsersEmailFragmentArgs __result = new InviteUsersEmailFragmentArgs();
    // NavArgsSupport.hasArgument decides presence for this class. When it reports none, the else
    // branch throws, because there is no default to fall back on.
    if (NavArgsSupport.hasArgument(InviteUsersEmailFragmentArgs.class, bundle, "userRole")) {
      UserRole userRole;
      if (!Parcelable.class.isAssignableFrom(UserRole.class) && !Serializable.class.isAssignableFrom(UserRole.class)) {
        throw new UnsupportedOperationException(UserRole.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
      // The raw object is cast without a type check, so a value of another type under the key
      // throws ClassCastException.
      userRole = (UserRole) bundle.get("userRole");
      if (userRole == null) {
        throw new IllegalArgumentException("Argument \"userRole\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("userRole", userRole);
    } else {
      throw new IllegalArgumentException("Required argument \"userRole\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public UserRole getUserRole() {
    return (UserRole) arguments.get("userRole");
  }

  @Override
  public boolean equals(Object object) {
    if (this == object) {
        return true;
    }
    if (object == null || getClass() != object.getClass()) {
        return false;
    }
    InviteUsersEmailFragmentArgs that = (InviteUsersEmailFragmentArgs) object;
    // Comparing presence first separates an absent key from a stored null, since both read back as
    // null.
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
    int result = 1;
    // With one argument the hash is 31 + roleHash, or 31 for a null role.
    result = 31 * result + (getUserRole() != null ? getUserRole().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "InviteUsersEmailFragmentArgs{"
        + "userRole=" + getUserRole()
        + "}";
  }
}
