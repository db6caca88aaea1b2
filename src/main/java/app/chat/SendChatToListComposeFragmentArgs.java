/*
 * Rebuilds the arguments of the list compose screen from a Bundle. fromBundle checks that "list"
 * is present and that MessagingList implements Parcelable or Serializable, then stores the value
 * in the arguments map. getList, equals, hashCode and toString all read that map.
 */
package app.chat;

import android.os.Bundle;
import android.os.Parcelable;

import bundles.BundleUtil;

import com.raltafen.chalkboard.models.MessagingList;

import java.io.Serializable;
import java.util.HashMap;

import androidx.navigation.NavArgs;

public final class SendChatToListComposeFragmentArgs implements NavArgs {
    public final HashMap arguments = new HashMap<>();

    public static SendChatToListComposeFragmentArgs fromBundle(Bundle bundle) {
        SendChatToListComposeFragmentArgs args = new SendChatToListComposeFragmentArgs();
        // No null check follows, so a null read from the Bundle is stored and getList returns it.
        if (!BundleUtil.hasArgument(SendChatToListComposeFragmentArgs.class, bundle, "list")) {
            throw new IllegalArgumentException("Required argument \"list\" is missing and does not have an android:defaultValue");
        }
        // This runs after the presence check, so a missing key is reported before an unsupported
        // type.
        if (!Parcelable.class.isAssignableFrom(MessagingList.class)
                && !Serializable.class.isAssignableFrom(MessagingList.class)) {
            throw new UnsupportedOperationException(MessagingList.class.getName()
                    .concat(" must implement Parcelable or Serializable or must be an Enum."));
        }
        MessagingList list = (MessagingList) bundle.get("list");
        args.arguments.put("list", list);
        return args;
    }

    public final MessagingList getList() {
        return (MessagingList) arguments.get("list");
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (other != null) {
            Class otherClass = other.getClass();
            if (SendChatToListComposeFragmentArgs.class == otherClass) {
                SendChatToListComposeFragmentArgs that = (SendChatToListComposeFragmentArgs) other;
                if (arguments.containsKey("list") != that.arguments.containsKey("list")) {
                    return false;
                }
                if (getList() != null ? !getList().equals(that.getList()) : that.getList() != null) {
                    return false;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // A null list hashes to 31; a list whose hashCode is 5 gives 36.
        return 31 + (getList() != null ? getList().hashCode() : 0);
    }

    @Override
    public final String toString() {
        return "SendChatToListComposeFragmentArgs{list=" + getList() + "}";
    }
}
