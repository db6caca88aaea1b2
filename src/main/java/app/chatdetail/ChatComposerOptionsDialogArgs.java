/*
 * Rebuilds the chat composer options arguments on the receiving side from the Bundle that
 * ActionConversationToChatComposerOptions produces. fromBundle is the way to get a filled
 * instance: it checks the three keys in turn, throws IllegalArgumentException for any that is
 * missing or null, and returns the object only after all three pass. The public no-argument
 * constructor leaves the map empty. The getters cast entries back out of the map, and equals and
 * hashCode compare the three values without an action id.
 */
package app.chatdetail;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;
import support.NavArgsSupport;

import java.util.HashMap;

public final class ChatComposerOptionsDialogArgs implements NavArgs {
  public final HashMap arguments = new HashMap();

  /**
   * Creates an empty map that only fromBundle fills. On such an empty instance,
   * getDisableAttachments throws and the string getters return null.
   */
  public ChatComposerOptionsDialogArgs() {
  }

  @SuppressWarnings("unchecked")
  public static ChatComposerOptionsDialogArgs fromBundle(Bundle bundle) {
    ChatComposerOptionsDialogArgs __result = new ChatComposerOptionsDialogArgs();
    // The checks run in a fixed order, so a Bundle missing several keys reports only the first
    // one, starting with disableAttachments.
    if (NavArgsSupport.hasArgument(ChatComposerOptionsDialogArgs.class, bundle, "disableAttachments")) {
      // getBoolean returns false when the stored value is not a boolean, so a wrongly typed entry
      // reads as false instead of failing.
      boolean disableAttachments = (boolean) bundle.getBoolean("disableAttachments");
      __result.arguments.put("disableAttachments", disableAttachments);
    } else {
      throw new IllegalArgumentException("Required argument \"disableAttachments\" is missing and does not have an android:defaultValue");
    }
    // A missing key and a null value both throw IllegalArgumentException, and the different
    // messages show which case occurred.
    if (bundle.containsKey("phoneNumberId")) {
      String phoneNumberId;
      // getString also returns null when the stored value is not a String, so a wrongly typed
      // entry is caught by the null check below.
      phoneNumberId = bundle.getString("phoneNumberId");
      if (phoneNumberId == null) {
        throw new IllegalArgumentException("Argument \"phoneNumberId\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("phoneNumberId", phoneNumberId);
    } else {
      throw new IllegalArgumentException("Required argument \"phoneNumberId\" is missing and does not have an android:defaultValue");
    }
    if (bundle.containsKey("phoneNumberNodeId")) {
      String phoneNumberNodeId;
      phoneNumberNodeId = bundle.getString("phoneNumberNodeId");
      if (phoneNumberNodeId == null) {
        throw new IllegalArgumentException("Argument \"phoneNumberNodeId\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("phoneNumberNodeId", phoneNumberNodeId);
    } else {
      throw new IllegalArgumentException("Required argument \"phoneNumberNodeId\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  public boolean getDisableAttachments() {
    // Throws NullPointerException when the map lacks the flag, as it does on an instance made with
    // the public constructor.
    return (boolean) arguments.get("disableAttachments");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public String getPhoneNumberId() {
    return (String) arguments.get("phoneNumberId");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public String getPhoneNumberNodeId() {
    return (String) arguments.get("phoneNumberNodeId");
  }

  @Override
  @SuppressWarnings("unchecked")
  public boolean equals(Object object) {
    if (this == object) {
        return true;
    }
    if (object == null || getClass() != object.getClass()) {
        return false;
    }
    ChatComposerOptionsDialogArgs that = (ChatComposerOptionsDialogArgs) object;
    // Key presence is compared before each value, so an entry missing on only one side makes the
    // objects unequal without its value being read.
    if (arguments.containsKey("disableAttachments") != that.arguments.containsKey("disableAttachments")) {
      return false;
    }
    if (getDisableAttachments() != that.getDisableAttachments()) {
      return false;
    }
    if (arguments.containsKey("phoneNumberId") != that.arguments.containsKey("phoneNumberId")) {
      return false;
    }
    if (getPhoneNumberId() != null ? !getPhoneNumberId().equals(that.getPhoneNumberId()) : that.getPhoneNumberId() != null) {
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
  @SuppressWarnings("unchecked")
  public int hashCode() {
    int result = 1;
    // Uses the same 31-based mixing as the direction class but leaves out the action id. For
    // example, true with two null strings gives 32, then 992, then 30752.
    result = 31 * result + (getDisableAttachments() ? 1 : 0);
    result = 31 * result + (getPhoneNumberId() != null ? getPhoneNumberId().hashCode() : 0);
    result = 31 * result + (getPhoneNumberNodeId() != null ? getPhoneNumberNodeId().hashCode() : 0);
    return result;
  }

  @Override
  @SuppressWarnings("unchecked")
  public String toString() {
    return "ChatComposerOptionsDialogArgs{"
        + "disableAttachments=" + getDisableAttachments()
        + ", phoneNumberId=" + getPhoneNumberId()
        + ", phoneNumberNodeId=" + getPhoneNumberNodeId()
        + "}";
  }
}
