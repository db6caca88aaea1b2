/*
 * Carries the single required, non-null string argument "nodeId" for a navigation destination,
 * stored in a map keyed by argument name. fromBundle is the path that fills it: it throws
 * IllegalArgumentException if the key is absent or maps to null. The getter, equals, hashCode and
 * toString all read back from the map.
 */
package app.phonenumber;

import android.os.Bundle;

import support.NavArgsSupport;

import androidx.navigation.NavArgs;

import java.util.HashMap;

public final class PhoneNumberUsersFragmentArgs implements NavArgs {
  public final HashMap arguments = new HashMap();

  
  @SuppressWarnings("unchecked")
  
  public static PhoneNumberUsersFragmentArgs fromBundle(Bundle bundle) {
    PhoneNumberUsersFragmentArgs __result = new PhoneNumberUsersFragmentArgs();
    if (NavArgsSupport.hasArgument(PhoneNumberUsersFragmentArgs.class, bundle, "nodeId")) {
      String nodeId;
      nodeId = bundle.getString("nodeId");
      // The key exists here, so a null value was passed explicitly and is rejected like a missing
      // key.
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
  
  public String getNodeId() {
    // Null only for an instance that was never filled by fromBundle.
    return (String) arguments.get("nodeId");
  }

  @SuppressWarnings("unchecked")
  @Override
  public boolean equals(Object object) {
    if (this == object) {
        return true;
    }
    if (object == null || getClass() != object.getClass()) {
        return false;
    }
    PhoneNumberUsersFragmentArgs that = (PhoneNumberUsersFragmentArgs) object;
    // Presence must match before the values are compared with a null-safe equals.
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
    // A null nodeId gives 31 * 1 + 0 = 31, and otherwise 31 plus the string's hash.
    result = 31 * result + (getNodeId() != null ? getNodeId().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "PhoneNumberUsersFragmentArgs{"
        + "nodeId=" + getNodeId()
        + "}";
  }
}
