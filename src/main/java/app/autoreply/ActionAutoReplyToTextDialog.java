/*
 * Packs the arguments for one navigation action, from the auto-reply screen to its text dialog,
 * into a Bundle. The constructor checks and stores the two required values in a shared map.
 * getArguments then turns each map entry into a Bundle entry, writing MISSED_CALL for
 * autoReplyType when the map has no such key. The getters, equals, hashCode and toString all read
 * that same map, so what any of them reports depends only on which keys were put.
 */
package app.autoreply;

import android.os.Bundle;
import android.os.Parcelable;

import hashing.HashCombiner;

import com.raltafen.chalkboard.R;
import com.raltafen.chalkboard.ui.main.settings.autoreply.AutoReplyTextDialogMode;
import com.raltafen.chalkboard.ui.main.settings.autoreply.AutoReplyType;

import java.io.Serializable;
import java.util.HashMap;

import androidx.navigation.NavDirections;

public final class ActionAutoReplyToTextDialog implements NavDirections {
  /**
   * Maps each argument name to its value; this map is the only state, and it is public and
   * untyped, so any code holding the object can add or replace entries.
   */
  public final HashMap arguments = new HashMap();

  public ActionAutoReplyToTextDialog(
      AutoReplyTextDialogMode openedFrom, String phoneNumberNodeId) {
    // Both required values are rejected here before anything is stored, so a constructed object
    // always starts with non-null entries for openedFrom and phoneNumberNodeId.
    if (openedFrom == null) {
      throw new IllegalArgumentException("Argument \"openedFrom\" is marked as non-null but was passed a null value.");
    }
    if (phoneNumberNodeId == null) {
      throw new IllegalArgumentException("Argument \"phoneNumberNodeId\" is marked as non-null but was passed a null value.");
    }
    this.arguments.put("openedFrom", openedFrom);
    this.arguments.put("phoneNumberNodeId", phoneNumberNodeId);
  }

  @Override
  @SuppressWarnings("unchecked")
  public Bundle getArguments() {
    Bundle __result = new Bundle();
    if (arguments.containsKey("openedFrom")) {
      AutoReplyTextDialogMode openedFrom = (AutoReplyTextDialogMode) arguments.get("openedFrom");
      // The Parcelable test is made on the declared class, not the value, and a null value also
      // takes this branch; a Java enum fails it but passes the Serializable test below, so an enum
      // type is written with putSerializable.
      if (Parcelable.class.isAssignableFrom(AutoReplyTextDialogMode.class) || openedFrom == null) {
        __result.putParcelable("openedFrom", Parcelable.class.cast(openedFrom));
      } else if (Serializable.class.isAssignableFrom(AutoReplyTextDialogMode.class)) {
        __result.putSerializable("openedFrom", Serializable.class.cast(openedFrom));
      } else {
        throw new UnsupportedOperationException(AutoReplyTextDialogMode.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    }
    if (arguments.containsKey("autoReplyType")) {
      AutoReplyType autoReplyType = (AutoReplyType) arguments.get("autoReplyType");
      if (Parcelable.class.isAssignableFrom(AutoReplyType.class) || autoReplyType == null) {
        __result.putParcelable("autoReplyType", Parcelable.class.cast(autoReplyType));
      } else if (Serializable.class.isAssignableFrom(AutoReplyType.class)) {
        __result.putSerializable("autoReplyType", Serializable.class.cast(autoReplyType));
      } else {
        throw new UnsupportedOperationException(AutoReplyType.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    } else {
      // When no entry was put, the Bundle still carries MISSED_CALL, so a receiver reading it sees
      // a value even though the map holds none.
      __result.putSerializable("autoReplyType", AutoReplyType.MISSED_CALL);
    }
    if (arguments.containsKey("phoneNumberNodeId")) {
      String phoneNumberNodeId = (String) arguments.get("phoneNumberNodeId");
      __result.putString("phoneNumberNodeId", phoneNumberNodeId);
    }
    return __result;
  }

  @Override
  public int getActionId() {
    // Resource id of the navigation action; it is also mixed into hashCode and printed by
    // toString.
    return R.id.action_auto_reply_fragment_to_auto_reply_text_dialog;
  }

  @SuppressWarnings("unchecked")
  public AutoReplyTextDialogMode getOpenedFrom() {
    return (AutoReplyTextDialogMode) arguments.get("openedFrom");
  }

  @SuppressWarnings("unchecked")
  public AutoReplyType getAutoReplyType() {
    // Returns null when autoReplyType was never put, even though getArguments writes MISSED_CALL in
    // that case.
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
    ActionAutoReplyToTextDialog that = (ActionAutoReplyToTextDialog) object;
    // For each key, equality needs the same presence in both maps and then equal values, so an
    // absent key and a key mapped to null count as different.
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
    // Only values are hashed, not key presence, so an absent key and a null value both add 0;
    // equal objects still get equal hashes because equals compares values too.
    result = 31 * result + (getOpenedFrom() != null ? getOpenedFrom().hashCode() : 0);
    result = 31 * result + (getAutoReplyType() != null ? getAutoReplyType().hashCode() : 0);
    return HashCombiner.combine(31 * result,
        getPhoneNumberNodeId() != null ? getPhoneNumberNodeId().hashCode() : 0, 31, getActionId());
  }

  @Override
  public String toString() {
    // Values come from the getters, so autoReplyType prints null when absent, not the MISSED_CALL
    // that the Bundle would carry.
    return "ActionAutoReplyFragmentToAutoReplyTextDialog(actionId=" + getActionId() + "){"
        + "openedFrom=" + getOpenedFrom()
        + ", autoReplyType=" + getAutoReplyType()
        + ", phoneNumberNodeId=" + getPhoneNumberNodeId()
        + "}";
  }
}
