/*
 * Rebuilds, from a Bundle, the two values a destination receives: a user role and an email.
 * fromBundle checks each required key in turn, throws IllegalArgumentException if a key is absent
 * or its value is null, and puts only checked values into the arguments map. The getters then cast
 * the entries back to their types. equals compares both values, and hashCode mixes them with a
 * 31-multiplier.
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

public final class InviteUserNumbersFragmentArgs implements NavArgs {
  /**
   * Filled only by fromBundle. It is public, so outside edits would bypass the checks made there.
   */
  public final HashMap arguments = new HashMap();

  @NonNull
  @SuppressWarnings("unchecked")
  public static InviteUserNumbersFragmentArgs fromBundle(@NonNull Bundle bundle) {
    InviteUserNumbersFragmentArgs __result = new InviteUserNumbersFragmentArgs();
    // Presence of the role is decided by NavArgsSupport.hasArgument with this class, while the
    // email is checked directly with containsKey below.
    if (NavArgsSupport.hasArgument(InviteUserNumbersFragmentArgs.class, bundle, "userRole")) {
      UserRole userRole;
      // Fails with UnsupportedOperationException if UserRole is neither Parcelable nor
      // Serializable. This is the same type condition the sending action enforces when it writes
      // the Bundle.
      if (!Parcelable.class.isAssignableFrom(UserRole.class) && !Serializable.class.isAssignableFrom(UserRole.class)) {
        throw new UnsupportedOperationException(UserRole.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
      // bundle.get returns the raw stored object; the cast throws ClassCastException if the key
      // holds a value of another type.
      userRole = (UserRole) bundle.get("userRole");
      if (userRole == null) {
        throw new IllegalArgumentException("Argument \"userRole\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("userRole", userRole);
    } else {
      throw new IllegalArgumentException("Required argument \"userRole\" is missing and does not have an android:defaultValue");
    }
    if (bundle.containsKey("email")) {
      String email;
      // getString returns null both for a stored null and for a non-String value under the key,
      // and the check below rejects either case.
      email = bundle.getString("email");
      if (email == null) {
        throw new IllegalArgumentException("Argument \"email\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("email", email);
    } else {
      throw new IllegalArgumentException("Required argument \"email\" is missing and does not have an android:defaultValue");
    }
    // Each failed check throws, so a returned instance has both keys mapped to non-null values.
    return __result;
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

  @Override
  public boolean equals(Object object) {
    if (this == object) {
        return true;
    }
    if (object == null || getClass() != object.getClass()) {
        return false;
    }
    InviteUserNumbersFragmentArgs that = (InviteUserNumbersFragmentArgs) object;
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
    int result = 1;
    // Starting from 1, the hash becomes 31 + roleHash, then 31 * (31 + roleHash) + emailHash; with
    // both values null it is 961.
    result = 31 * result + (getUserRole() != null ? getUserRole().hashCode() : 0);
    result = 31 * result + (getEmail() != null ? getEmail().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "InviteUserNumbersFragmentArgs{"
        + "userRole=" + getUserRole()
        + ", email=" + getEmail()
        + "}";
  }
}
