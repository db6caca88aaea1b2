/*
 * Extracts a required string argument named nodeId from a Bundle, rejecting a missing key or a
 * null value with IllegalArgumentException. The value is then exposed through getNodeId, with
 * equals, hashCode and toString based on it.
 */
package app.navigation;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;
import support.NavArgsSupport;

import java.util.HashMap;

public final class UserPhoneNumbersFragmentArgs implements NavArgs {
  public final HashMap arguments = new HashMap();

  @NonNull
  @SuppressWarnings("unchecked")
  public static UserPhoneNumbersFragmentArgs fromBundle(@NonNull Bundle bundle) {
    UserPhoneNumbersFragmentArgs __result = new UserPhoneNumbersFragmentArgs();
    if (NavArgsSupport.hasArgument(UserPhoneNumbersFragmentArgs.class, bundle, "nodeId")) {
      String nodeId;
      // getString yields null for a stored null or for a non-String value under the key; the null
      // check below turns either case into an IllegalArgumentException.
      nodeId = bundle.getString("nodeId");
      if (nodeId == null) {
        throw new IllegalArgumentException("Argument \"nodeId\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("nodeId", nodeId);
    } else {
      throw new IllegalArgumentException("Required argument \"nodeId\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public String getNodeId() {
    return (String) arguments.get("nodeId");
  }

  @Override
  public boolean equals(Object object) {
    if (this == object) {
        return true;
    }
    if (object == null || getClass() != object.getClass()) {
        return false;
    }
    UserPhoneNumbersFragmentArgs that = (UserPhoneNumbersFragmentArgs) object;
    // Presence is compared first because an absent key and a stored null both read back as null.
    if (arguments.containsKey("nodeId") != that.arguments.containsKey("nodeId")) {
      return false;
    }
    if (getNodeId() != null ? !getNodeId().equals(that.getNodeId()) : that.getNodeId() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // Equals 31 + nodeId.hashCode(); a map without the key hashes to 31.
    result = 31 * result + (getNodeId() != null ? getNodeId().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "UserPhoneNumbersFragmentArgs{"
        + "nodeId=" + getNodeId()
        + "}";
  }
}
