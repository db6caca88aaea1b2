/*
 * Rebuilds the text dialog's arguments from a Bundle that uses the same three keys as
 * ActionAutoReplyToTextDialog.getArguments. fromBundle fills the map. It requires openedFrom and
 * phoneNumberNodeId to be present and non-null, fills in MISSED_CALL when autoReplyType is absent,
 * and throws IllegalArgumentException otherwise. A successful result therefore holds all three
 * keys with non-null values, and the getters, equals and hashCode read only that map.
 */
package app.autoreply;

import support.NavArgsSupport;

import android.os.Bundle;
import android.os.Parcelable;

import com.raltafen.chalkboard.ui.main.settings.autoreply.AutoReplyTextDialogMode;
import com.raltafen.chalkboard.ui.main.settings.autoreply.AutoReplyType;

import java.io.Serializable;
import java.util.HashMap;

import androidx.navigation.NavArgs;

public final class AutoReplyTextDialogArgs implements NavArgs {
  /**
   * Holds the argument values by name; it is public, so code other than fromBundle can change it.
   */
  public final HashMap arguments = new HashMap();

  @SuppressWarnings("unchecked")
  public static AutoReplyTextDialogArgs fromBundle(Bundle bundle) {
    AutoReplyTextDialogArgs __result = new AutoReplyTextDialogArgs();
    // Presence of openedFrom is checked through NavArgsSupport.hasArgument, while the other two
    // keys use bundle.containsKey directly.
    if (!NavArgsSupport.hasArgument(AutoReplyTextDialogArgs.class, bundle, "openedFrom")) {
      throw new IllegalArgumentException("Required argument \"openedFrom\" is missing and does not have an android:defaultValue");
    }
    // The check is on the declared class; an enum type passes because every Java enum is
    // Serializable.
    if (!Parcelable.class.isAssignableFrom(AutoReplyTextDialogMode.class) && !Serializable.class.isAssignableFrom(AutoReplyTextDialogMode.class)) {
      throw new UnsupportedOperationException(AutoReplyTextDialogMode.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
    }
    // bundle.get returns Object, so a value of another type fails here with ClassCastException,
    // not with the messages above.
    AutoReplyTextDialogMode openedFrom = (AutoReplyTextDialogMode) bundle.get("openedFrom");
    if (openedFrom == null) {
      throw new IllegalArgumentException("Argument \"openedFrom\" is marked as non-null but was passed a null value.");
    }
    __result.arguments.put("openedFrom", openedFrom);
    // autoReplyType is optional: if it is absent the default is used, but if it is present with a
    // null value it is rejected.
    if (bundle.containsKey("autoReplyType")) {
      if (!Parcelable.class.isAssignableFrom(AutoReplyType.class) && !Serializable.class.isAssignableFrom(AutoReplyType.class)) {
        throw new UnsupportedOperationException(AutoReplyType.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
      AutoReplyType autoReplyType = (AutoReplyType) bundle.get("autoReplyType");
      if (autoReplyType == null) {
        throw new IllegalArgumentException("Argument \"autoReplyType\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("autoReplyType", autoReplyType);
    } else {
      __result.arguments.put("autoReplyType", AutoReplyType.MISSED_CALL);
    }
    // openedFrom and autoReplyType are already in the map when this throws, but the partly filled
    // result is never returned.
    if (!bundle.containsKey("phoneNumberNodeId")) {
      throw new IllegalArgumentException("Required argument \"phoneNumberNodeId\" is missing and does not have an android:defaultValue");
    }
    // Bundle.getString also yields null for a value stored under another type, so such a value is
    // rejected by the null check that follows.
    String phoneNumberNodeId = bundle.getString("phoneNumberNodeId");
    if (phoneNumberNodeId == null) {
      throw new IllegalArgumentException("Argument \"phoneNumberNodeId\" is marked as non-null but was passed a null value.");
    }
    __result.arguments.put("phoneNumberNodeId", phoneNumberNodeId);
    return __result;
  }

  @SuppressWarnings("unchecked")
  public AutoReplyTextDialogMode getOpenedFrom() {
    return (AutoReplyTextDialogMode) arguments.get("openedFrom");
  }

  @SuppressWarnings("unchecked")
  public AutoReplyType getAutoReplyType() {
    return (AutoReplyType) arguments.get("autoReplyType");
  }

  @SuppressWarnings("unchecked")
  public String getPhoneNumberNodeId() {
    return (String) arguments.get("phoneNumberNodeId");
  }

  @Override
  public boolean equals(Object object) {
    if (this == object) {
        return true;
    }
    if (object == null || getClass() != object.getClass()) {
        return false;
    }
    AutoReplyTextDialogArgs that = (AutoReplyTextDialogArgs) object;
    // Compares key presence and then values, one key after another; objects built by fromBundle
    // always have all three keys.
    if (arguments.containsKey("openedFrom") != that.arguments.containsKey("openedFrom")) {
      return false;
    }
    if (getOpenedFrom() != null ? !getOpenedFrom().equals(that.getOpenedFrom()) : that.getOpenedFrom() != null) {
      return false;
    }
    if (arguments.containsKey("autoReplyType") != that.arguments.containsKey("autoReplyType")) {
      return false;
    }
    if (getAutoReplyType() != null ? !getAutoReplyType().equals(that.getAutoReplyType()) : that.getAutoReplyType() != null) {
      return false;
    }
    if (arguments.containsKey("phoneNumberNodeId") != that.arguments.containsKey("phoneNumberNodeId")) {
      return false;
    }
    if (getPhoneNumberNodeId() != null ? !getPhoneNumberNodeId().equals(that.getPhoneNumberNodeId()) : that.getPhoneNumberNodeId() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // Uses the usual polynomial with base 31; with all three values null the result is 1 → 31 →
    // 961 → 29791.
    result = 31 * result + (getOpenedFrom() != null ? getOpenedFrom().hashCode() : 0);
    result = 31 * result + (getAutoReplyType() != null ? getAutoReplyType().hashCode() : 0);
    result = 31 * result + (getPhoneNumberNodeId() != null ? getPhoneNumberNodeId().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    // Prints the three values through the getters, in the same order that equals checks them.
    return "AutoReplyTextDialogArgs{"
        + "openedFrom=" + getOpenedFrom()
        + ", autoReplyType=" + getAutoReplyType()
        + ", phoneNumberNodeId=" + getPhoneNumberNodeId()
        + "}";
  }
}
