/*
 * Carries an attachments flag and two string identifiers for the navigation step to the chat
 * composer options. The constructor puts all three into the argument map, and the getters cast
 * them back out. getArguments copies them into a Bundle under the same keys that
 * ChatComposerOptionsDialogArgs.fromBundle reads on the receiving side. Equality and hashing cover
 * every argument plus the action id.
 */
package app.chatdetail;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;
import com.raltafen.chalkboard.R;

import java.util.HashMap;

public final class ActionConversationToChatComposerOptions implements NavDirections {
  public final HashMap arguments = new HashMap();

  /**
   * The string arguments are annotated non-null but not checked here. A null stored now reaches
   * the Bundle as a null string, and ChatComposerOptionsDialogArgs.fromBundle then rejects it with
   * IllegalArgumentException.
   */
  public ActionConversationToChatComposerOptions(boolean disableAttachments,
      @NonNull String phoneNumberId, @NonNull String phoneNumberNodeId) {
    // The boolean is autoboxed into the raw map, and getDisableAttachments unboxes it again.
    this.arguments.put("disableAttachments", disableAttachments);
    this.arguments.put("phoneNumberId", phoneNumberId);
    this.arguments.put("phoneNumberNodeId", phoneNumberNodeId);
  }

  @Override
  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle getArguments() {
    Bundle result = new Bundle();
    if (arguments.containsKey("disableAttachments")) {
      // If the key has been removed from the public map, the containsKey guard leaves it out of
      // the Bundle instead of writing a default false.
      boolean disableAttachments = (boolean) arguments.get("disableAttachments");
      result.putBoolean("disableAttachments", disableAttachments);
    }
    if (arguments.containsKey("phoneNumberId")) {
      String phoneNumberId = (String) arguments.get("phoneNumberId");
      result.putString("phoneNumberId", phoneNumberId);
    }
    if (arguments.containsKey("phoneNumberNodeId")) {
      String phoneNumberNodeId = (String) arguments.get("phoneNumberNodeId");
      result.putString("phoneNumberNodeId", phoneNumberNodeId);
    }
    return result;
  }

  @Override
  public int getActionId() {
    return R.id.action_conversationFragment_to_chatComposerOptions;
  }

  @SuppressWarnings("unchecked")
  public boolean getDisableAttachments() {
    // Unboxes the stored Boolean. If the entry has been removed from the map, this throws
    // NullPointerException, and equals, hashCode and toString all reach this call too.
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
    ActionConversationToChatComposerOptions that = (ActionConversationToChatComposerOptions) object;
    // Key presence is compared before each value, so an entry missing on only one side makes the
    // directions unequal before its value is read.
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
    if (getActionId() != that.getActionId()) {
        return false;
    }
    return true;
  }

  @Override
  @SuppressWarnings("unchecked")
  public int hashCode() {
    int result = 1;
    // The flag adds 1 or 0, each string adds its hash (or 0 for null), and the action id comes
    // last, with the running value multiplied by 31 at every step. For example, false with two
    // null strings gives 1, 31, 961, 29791, and then 923521 plus the action id.
    result = 31 * result + (getDisableAttachments() ? 1 : 0);
    result = 31 * result + (getPhoneNumberId() != null ? getPhoneNumberId().hashCode() : 0);
    result = 31 * result + (getPhoneNumberNodeId() != null ? getPhoneNumberNodeId().hashCode() : 0);
    result = 31 * result + getActionId();
    return result;
  }

  @SuppressWarnings("unchecked")
  public String toString() {
    return "ActionConversationFragmentToChatComposerOptions(actionId=" + getActionId() + "){"
        + "disableAttachments=" + getDisableAttachments()
        + ", phoneNumberId=" + getPhoneNumberId()
        + ", phoneNumberNodeId=" + getPhoneNumberNodeId()
        + "}";
  }
}
