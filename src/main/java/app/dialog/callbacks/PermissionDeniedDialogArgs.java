/*
 * Reads two required int ids, titleTextId and bodyTextId, from a Bundle into the arguments map as
 * boxed Integers, and unboxes them in the getters. Unlike the object-valued args classes there is
 * no null check, since Bundle.getInt cannot return null.
 */
package app.dialog.callbacks;

import support.NavArgsSupport;

import android.os.Bundle;

import androidx.navigation.NavArgs;

import java.util.HashMap;

public final class PermissionDeniedDialogArgs implements NavArgs {
  public final HashMap arguments = new HashMap();

  @SuppressWarnings("unchecked")
  public static PermissionDeniedDialogArgs fromBundle(Bundle bundle) {
    PermissionDeniedDialogArgs __result = new PermissionDeniedDialogArgs();
    if (NavArgsSupport.hasArgument(PermissionDeniedDialogArgs.class, bundle, "titleTextId")) {
      int titleTextId;
      // getInt returns 0 when the stored value is not an int, so a wrongly typed entry becomes 0
      // instead of an error.
      titleTextId = bundle.getInt("titleTextId");
      __result.arguments.put("titleTextId", titleTextId);
    } else {
      throw new IllegalArgumentException("Required argument \"titleTextId\" is missing and does not "
              + "have an android:defaultValue");
    }
    if (bundle.containsKey("bodyTextId")) {
      int bodyTextId;
      bodyTextId = bundle.getInt("bodyTextId");
      __result.arguments.put("bodyTextId", bodyTextId);
    } else {
      throw new IllegalArgumentException("Required argument \"bodyTextId\" is missing and does not "
              + "have an android:defaultValue");
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  public int getBodyTextId() {
    // Casting the Object to int unboxes an Integer. If the key is absent the map returns null and
    // this throws NullPointerException, which equals, hashCode and toString inherit.
    return (int) arguments.get("bodyTextId");
  }

  @SuppressWarnings("unchecked")
  public int getTitleTextId() {
    return (int) arguments.get("titleTextId");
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
    PermissionDeniedDialogArgs that = (PermissionDeniedDialogArgs) object;
    if (arguments.containsKey("titleTextId") != that.arguments.containsKey("titleTextId")) {
      return false;
    }
    if (getTitleTextId() != that.getTitleTextId()) {
      return false;
    }
    if (arguments.containsKey("bodyTextId") != that.arguments.containsKey("bodyTextId")) {
      return false;
    }
    if (getBodyTextId() != that.getBodyTextId()) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    result = 31 * result + getTitleTextId();
    // With titleTextId 2 and bodyTextId 3 the result is 31 * (31 + 2) + 3 = 1026.
    result = 31 * result + getBodyTextId();
    return result;
  }

  @Override
  public String toString() {
    return "PermissionDeniedDialogArgs{"
        + "titleTextId=" + getTitleTextId()
        + ", bodyTextId=" + getBodyTextId()
        + "}";
  }

}
