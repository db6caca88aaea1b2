/*
 * Reads a bodyString int and a phone number id for the voicemail heads-up dialog out of a
 * navigation Bundle. fromBundle validates both in order and stores them in a raw HashMap, and the
 * getters, equals, hashCode and toString all read from that map.
 */
package nav.voicemail;

import support.NavArgsSupport;

import android.os.Bundle;

import java.util.HashMap;

import androidx.navigation.NavArgs;

public final class VoicemailHeadsUpDialogArgs implements NavArgs {
    public final HashMap arguments = new HashMap();

    public static VoicemailHeadsUpDialogArgs fromBundle(Bundle bundle) {
        VoicemailHeadsUpDialogArgs voicemailHeadsUpDialogArgs = new VoicemailHeadsUpDialogArgs();
        // bodyString is read with getInt and stored boxed as an Integer. Its presence is decided
        // by NavArgsSupport.hasArgument, not by containsKey as for the id below.
        if (NavArgsSupport.hasArgument(VoicemailHeadsUpDialogArgs.class, bundle, "bodyString")) {
            voicemailHeadsUpDialogArgs.arguments.put("bodyString", Integer.valueOf(bundle.getInt("bodyString")));
        } else {
            throw new IllegalArgumentException("Required argument \"bodyString\" is missing and does not have an android:defaultValue");
        }
        if (bundle.containsKey("phoneNumberId")) {
            String string = bundle.getString("phoneNumberId");
            // The key must exist and hold a non-null string. getString also yields null when the
            // stored value is not a String, and that case is rejected here too.
            if (string != null) {
                voicemailHeadsUpDialogArgs.arguments.put("phoneNumberId", string);
                return voicemailHeadsUpDialogArgs;
            }
            throw new IllegalArgumentException("Argument \"phoneNumberId\" is marked as non-null but was passed a null value.");
        }
        throw new IllegalArgumentException("Required argument \"phoneNumberId\" is missing and does not have an android:defaultValue");
    }

    public final int getBodyString() {
        // Unboxes the stored Integer. On an instance made without fromBundle the map is empty, and
        // this throws NullPointerException.
        return ((Integer) this.arguments.get("bodyString")).intValue();
    }

    public final String getPhoneNumberId() {
        return (String) this.arguments.get("phoneNumberId");
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object != null && getClass() == object.getClass()) {
            VoicemailHeadsUpDialogArgs voicemailHeadsUpDialogArgs = (VoicemailHeadsUpDialogArgs) object;
            if (this.arguments.containsKey("bodyString") != voicemailHeadsUpDialogArgs.arguments.containsKey("bodyString")) {
                return false;
            }
            if (getBodyString() != voicemailHeadsUpDialogArgs.getBodyString()) {
                return false;
            }
            if (this.arguments.containsKey("phoneNumberId") != voicemailHeadsUpDialogArgs.arguments.containsKey("phoneNumberId")) {
                return false;
            }
            if (getPhoneNumberId() == null ? voicemailHeadsUpDialogArgs.getPhoneNumberId() == null : getPhoneNumberId().equals(voicemailHeadsUpDialogArgs.getPhoneNumberId())) {
                return true;
            }
            return false;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // bodyString enters the hash directly: bodyString 5 with a null id gives (5 + 31) * 31 + 0
        // = 1116.
        return ((getBodyString() + 31) * 31) + (getPhoneNumberId() != null ? getPhoneNumberId().hashCode() : 0);
    }

    @Override
    public final String toString() {
        return new StringBuilder().append("VoicemailHeadsUpDialogArgs{bodyString=").append(getBodyString()).append(", phoneNumberId=").append(getPhoneNumberId()).append("}").toString();
    }
}
