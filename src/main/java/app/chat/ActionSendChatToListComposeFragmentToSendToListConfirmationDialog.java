/*
 * Describes one navigation step that carries a MessagingList and a message string to the
 * destination named by the action id. The constructor stores both values in the arguments map, and
 * the getters read them back from it. getArguments copies them into a fresh Bundle on each call.
 * equals, hashCode and toString are derived from the same two values, so two instances built with
 * an equal list and message compare equal.
 */
package app.chat;

import android.os.Bundle;
import android.os.Parcelable;

import com.raltafen.chalkboard.R;
import com.raltafen.chalkboard.models.MessagingList;

import hashing.HashCombiner;

import java.io.Serializable;
import java.util.HashMap;

import androidx.navigation.NavDirections;

public final class ActionSendChatToListComposeFragmentToSendToListConfirmationDialog implements NavDirections {
    /**
     * Keyed by "list" and "message"; the getters and getArguments read these values from this map,
     * and because it is public it can be changed after construction.
     */
    public final HashMap arguments = new HashMap<>();

    public ActionSendChatToListComposeFragmentToSendToListConfirmationDialog(MessagingList list, String message) {
        // Only the list is checked for null; a null message is stored as is and later written to
        // the Bundle as a null string.
        if (list == null) {
            throw new IllegalArgumentException("Argument \"list\" is marked as non-null but was passed a null value.");
        }
        arguments.put("list", list);
        arguments.put("message", message);
    }

    @Override
    public final Bundle getArguments() {
        Bundle bundle = new Bundle();
        HashMap arguments = this.arguments;
        if (arguments.containsKey("list")) {
            MessagingList list = (MessagingList) arguments.get("list");
            // The type checks look at the declared class MessagingList, not at the stored object,
            // so they pick the same branch for every non-null list; a null list skips the checks
            // and is written with putParcelable.
            if (!Parcelable.class.isAssignableFrom(MessagingList.class) && list != null) {
                if (!Serializable.class.isAssignableFrom(MessagingList.class)) {
                    throw new UnsupportedOperationException(MessagingList.class.getName()
                            .concat(" must implement Parcelable or Serializable or must be an Enum."));
                }
                bundle.putSerializable("list", (Serializable) Serializable.class.cast(list));
            } else {
                bundle.putParcelable("list", (Parcelable) Parcelable.class.cast(list));
            }
        }
        if (arguments.containsKey("message")) {
            bundle.putString("message", (String) arguments.get("message"));
        }
        return bundle;
    }

    @Override
    public final int getActionId() {
        return R.id.action_sendChatToListComposeFragment_to_sendToListConfirmationDialog;
    }

    public final MessagingList getList() {
        return (MessagingList) arguments.get("list");
    }

    public final String getMessage() {
        return (String) arguments.get("message");
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (other != null) {
            Class otherClass = other.getClass();
            if (ActionSendChatToListComposeFragmentToSendToListConfirmationDialog.class == otherClass) {
                ActionSendChatToListComposeFragmentToSendToListConfirmationDialog that = (ActionSendChatToListComposeFragmentToSendToListConfirmationDialog) other;
                HashMap arguments = this.arguments;
                // Key presence is compared before the values, because a missing key and a key
                // mapped to null both make the getter return null and would otherwise look equal.
                if (arguments.containsKey("list") != that.arguments.containsKey("list")) {
                    return false;
                }
                if (getList() != null ? !getList().equals(that.getList()) : that.getList() != null) {
                    return false;
                }
                if (arguments.containsKey("message") != that.arguments.containsKey("message")) {
                    return false;
                }
                if (getMessage() != null ? !getMessage().equals(that.getMessage()) : that.getMessage() != null) {
                    return false;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // The list hash seeds the value as (h + 31) * 31. HashCombiner.combine then folds in the
        // message hash and the action id.
        return HashCombiner.combine(((getList() != null ? getList().hashCode() : 0) + 31) * 31, getMessage() != null ? getMessage().hashCode() : 0, 31,
                R.id.action_sendChatToListComposeFragment_to_sendToListConfirmationDialog);
    }

    @Override
    public final String toString() {
        return "ActionSendChatToListComposeFragmentToSendToListConfirmationDialog(actionId=2131361917){list=" + getList()
                + ", message=" + getMessage() + "}";
    }
}
