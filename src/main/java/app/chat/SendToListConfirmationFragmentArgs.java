/*
 * Rebuilds the arguments of the confirmation fragment from a Bundle by reading a required int
 * under "messageCount" into the arguments map, which the getter, equals, hashCode and toString
 * then read.
 */
package app.chat;

import android.os.Bundle;

import bundles.BundleUtil;

import java.util.HashMap;

import androidx.navigation.NavArgs;

public final class SendToListConfirmationFragmentArgs implements NavArgs {
    public final HashMap arguments = new HashMap<>();

    public static SendToListConfirmationFragmentArgs fromBundle(Bundle bundle) {
        SendToListConfirmationFragmentArgs args = new SendToListConfirmationFragmentArgs();
        if (!BundleUtil.hasArgument(SendToListConfirmationFragmentArgs.class, bundle, "messageCount")) {
            throw new IllegalArgumentException("Required argument \"messageCount\" is missing and does not have an android:defaultValue");
        }
        // Without the presence check above, an absent key would read as 0 here; the int is boxed
        // into an Integer in the map.
        int messageCount = bundle.getInt("messageCount");
        args.arguments.put("messageCount", messageCount);
        return args;
    }

    public final int getMessageCount() {
        // Unboxing throws NullPointerException if the key has been removed from the public map.
        return (Integer) arguments.get("messageCount");
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (other != null) {
            Class otherClass = other.getClass();
            if (SendToListConfirmationFragmentArgs.class == otherClass) {
                SendToListConfirmationFragmentArgs that = (SendToListConfirmationFragmentArgs) other;
                if (arguments.containsKey("messageCount") != that.arguments.containsKey("messageCount")) {
                    return false;
                }
                return getMessageCount() == that.getMessageCount();
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // For example, a count of 4 hashes to 35.
        return getMessageCount() + 31;
    }

    @Override
    public final String toString() {
        return "SendToListConfirmationFragmentArgs{messageCount=" + getMessageCount() + "}";
    }
}
