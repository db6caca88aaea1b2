/*
 * Rebuilds the confirmation dialog's arguments from a Bundle and requires both a non-null
 * MessagingList under "list" and a non-null string under "message". fromBundle validates and
 * stores each value in turn in the arguments map, throwing IllegalArgumentException at the first
 * one that is missing or null. The getters, equals, hashCode and toString all read that map.
 */
package app.chat;

import android.os.Bundle;
import android.os.Parcelable;

import bundles.BundleUtil;

import com.raltafen.chalkboard.models.MessagingList;

import java.io.Serializable;
import java.util.HashMap;

import androidx.navigation.NavArgs;

public final class SendToListConfirmationDialogArgs implements NavArgs {
    public final HashMap arguments = new HashMap<>();

    public static SendToListConfirmationDialogArgs fromBundle(Bundle bundle) {
        SendToListConfirmationDialogArgs args = new SendToListConfirmationDialogArgs();
        if (!BundleUtil.hasArgument(SendToListConfirmationDialogArgs.class, bundle, "list")) {
            throw new IllegalArgumentException("Required argument \"list\" is missing and does not have an android:defaultValue");
        }
        if (!Parcelable.class.isAssignableFrom(MessagingList.class)
                && !Serializable.class.isAssignableFrom(MessagingList.class)) {
            throw new UnsupportedOperationException(MessagingList.class.getName()
                    .concat(" must implement Parcelable or Serializable or must be an Enum."));
        }
        // Unlike the compose screen's arguments, a null list is rejected here rather than stored.
        MessagingList list = (MessagingList) bundle.get("list");
        if (list == null) {
            throw new IllegalArgumentException("Argument \"list\" is marked as non-null but was passed a null value.");
        }
        // The list is already in the map if a message check then fails, but the half-filled object
        // is dropped with the exception and never returned.
        HashMap arguments = args.arguments;
        arguments.put("list", list);
        // Presence of "message" is checked with containsKey directly, so a key that is present
        // with a null value gets past this check and is caught by the null test below.
        if (!bundle.containsKey("message")) {
            throw new IllegalArgumentException("Required argument \"message\" is missing and does not have an android:defaultValue");
        }
        String message = bundle.getString("message");
        if (message == null) {
            throw new IllegalArgumentException("Argument \"message\" is marked as non-null but was passed a null value.");
        }
        arguments.put("message", message);
        return args;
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
            if (SendToListConfirmationDialogArgs.class == otherClass) {
                SendToListConfirmationDialogArgs that = (SendToListConfirmationDialogArgs) other;
                HashMap arguments = this.arguments;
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
        // Folds the two hashes as (list + 31) * 31 + message, with null counting as 0; for
        // example, a list hash of 1 and a message hash of 7 give 32 * 31 + 7 = 999. Large hashes
        // wrap around in int arithmetic.
        return ((getList() != null ? getList().hashCode() : 0) + 31) * 31 + (getMessage() != null ? getMessage().hashCode() : 0);
    }

    @Override
    public final String toString() {
        return "SendToListConfirmationDialogArgs{list=" + getList() + ", message=" + getMessage() + "}";
    }
}
