/*
 * Turns a Bundle holding a required MessagingList under the key "list" into a typed args object,
 * throwing rather than returning a partly filled result. The stored list is the one value that
 * equals, hashCode and toString consult, and they all reach it through getList.
 */
package app.dialog.callbacks;

import support.NavArgsSupport;

import android.os.Bundle;
import android.os.Parcelable;

import com.raltafen.chalkboard.models.MessagingList;

import androidx.navigation.NavArgs;

import java.io.Serializable;
import java.util.HashMap;

public final class ConfirmDeleteListDialogArgs implements NavArgs {
  public final HashMap arguments = new HashMap();

  @SuppressWarnings("unchecked")
  public static ConfirmDeleteListDialogArgs fromBundle(Bundle bundle) {
    ConfirmDeleteListDialogArgs __result = new ConfirmDeleteListDialogArgs();
    if (NavArgsSupport.hasArgument(ConfirmDeleteListDialogArgs.class, bundle, "list")) {
      MessagingList list;
      // An enum class would also pass here, because java.lang.Enum implements Serializable.
      if (Parcelable.class.isAssignableFrom(MessagingList.class) || Serializable.class.isAssignableFrom(MessagingList.class)) {
        list = (MessagingList) bundle.get("list");
      } else {
        throw new UnsupportedOperationException(MessagingList.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
      if (list == null) {
        throw new IllegalArgumentException("Argument "
                + "\"list\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("list", list);
    } else {
      // No default exists for list, so an absent key is an error rather than a missing entry in
      // the map.
      throw new IllegalArgumentException("Required argument \"list\" is missing and does not have "
              + "an android:defaultValue");
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  public MessagingList getList() {
    return (MessagingList) arguments.get("list");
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
    ConfirmDeleteListDialogArgs that = (ConfirmDeleteListDialogArgs) object;
    if (arguments.containsKey("list") != that.arguments.containsKey("list")) {
      return false;
    }
    // Null-safe comparison: two null lists count as equal, otherwise MessagingList.equals decides.
    if (getList() != null ? !getList().equals(that.getList()) : that.getList() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    result = 31 * result + (getList() != null ? getList().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "ConfirmDeleteListDialogArgs{"
        + "list=" + getList()
        + "}";
  }

}
