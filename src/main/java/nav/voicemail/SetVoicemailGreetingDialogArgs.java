/*
 * Reads the greeting and two button-visibility flags for the set-greeting dialog back out of a
 * navigation Bundle. fromBundle checks "greeting", "missedCallButtonVisible" and
 * "outOfHoursButtonVisible" in that order and throws IllegalArgumentException at the first one
 * missing. Each value is copied into a raw HashMap, which the getters, equals, hashCode and
 * toString all read. These are the same keys that VoicemailToSetGreetingDialogArgs.getArguments
 * writes.
 */
package nav.voicemail;

import support.NavArgsSupport;

import android.os.Bundle;
import android.os.Parcelable;

import com.raltafen.chalkboard.ui.main.settings.voicemail.SelectableGreeting;

import java.io.Serializable;
import java.util.HashMap;

import androidx.navigation.NavArgs;

public final class SetVoicemailGreetingDialogArgs implements NavArgs {
    public final HashMap arguments = new HashMap();

    public static SetVoicemailGreetingDialogArgs fromBundle(Bundle bundle) {
        SetVoicemailGreetingDialogArgs setVoicemailGreetingDialogArgs = new SetVoicemailGreetingDialogArgs();
        // Presence of the greeting is decided by NavArgsSupport.hasArgument, while the two flags
        // below use bundle.containsKey directly.
        if (NavArgsSupport.hasArgument(SetVoicemailGreetingDialogArgs.class, bundle, "greeting")) {
            // Any Parcelable or Serializable class is accepted, so the value is fetched with the
            // untyped bundle.get and then cast. A value of another type under this key fails the
            // cast with ClassCastException.
            if (Parcelable.class.isAssignableFrom(SelectableGreeting.class) || Serializable.class.isAssignableFrom(SelectableGreeting.class)) {
                SelectableGreeting selectableGreeting = (SelectableGreeting) bundle.get("greeting");
                // A null greeting is rejected here even though the key exists. So a Bundle that
                // VoicemailToSetGreetingDialogArgs built from a null greeting cannot be read back.
                if (selectableGreeting != null) {
                    setVoicemailGreetingDialogArgs.arguments.put("greeting", selectableGreeting);
                } else {
                    throw new IllegalArgumentException("Argument \"greeting\" is marked as non-null but was passed a null value.");
                }
            } else {
                throw new UnsupportedOperationException(new StringBuilder().append(SelectableGreeting.class.getName()).append(" must implement Parcelable or Serializable or must be an Enum.").toString());
            }
        } else {
            throw new IllegalArgumentException("Required argument \"greeting\" is missing and does not have an android:defaultValue");
        }
        // The containsKey test matters because getBoolean would quietly return false for a missing
        // key. Without it, an absent flag would look the same as a hidden button.
        if (bundle.containsKey("missedCallButtonVisible")) {
            setVoicemailGreetingDialogArgs.arguments.put("missedCallButtonVisible", Boolean.valueOf(bundle.getBoolean("missedCallButtonVisible")));
        } else {
            throw new IllegalArgumentException("Required argument \"missedCallButtonVisible\" is missing and does not have an android:defaultValue");
        }
        if (bundle.containsKey("outOfHoursButtonVisible")) {
            setVoicemailGreetingDialogArgs.arguments.put("outOfHoursButtonVisible", Boolean.valueOf(bundle.getBoolean("outOfHoursButtonVisible")));
            return setVoicemailGreetingDialogArgs;
        }
        throw new IllegalArgumentException("Required argument \"outOfHoursButtonVisible\" is missing and does not have an android:defaultValue");
    }

    public final SelectableGreeting getGreeting() {
        return (SelectableGreeting) this.arguments.get("greeting");
    }

    /**
     * Unboxes the stored Boolean. On an instance not filled by fromBundle the entry is absent, and
     * this throws NullPointerException.
     */
    public final boolean getMissedCallButtonVisible() {
        return ((Boolean) this.arguments.get("missedCallButtonVisible")).booleanValue();
    }

    public final boolean getOutOfHoursButtonVisible() {
        return ((Boolean) this.arguments.get("outOfHoursButtonVisible")).booleanValue();
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object != null && getClass() == object.getClass()) {
            SetVoicemailGreetingDialogArgs setVoicemailGreetingDialogArgs = (SetVoicemailGreetingDialogArgs) object;
            if (this.arguments.containsKey("greeting") != setVoicemailGreetingDialogArgs.arguments.containsKey("greeting")) {
                return false;
            }
            if (getGreeting() == null ? setVoicemailGreetingDialogArgs.getGreeting() != null : !getGreeting().equals(setVoicemailGreetingDialogArgs.getGreeting())) {
                return false;
            }
            if (this.arguments.containsKey("missedCallButtonVisible") != setVoicemailGreetingDialogArgs.arguments.containsKey("missedCallButtonVisible")) {
                return false;
            }
            if (getMissedCallButtonVisible() != setVoicemailGreetingDialogArgs.getMissedCallButtonVisible()) {
                return false;
            }
            if (this.arguments.containsKey("outOfHoursButtonVisible") != setVoicemailGreetingDialogArgs.arguments.containsKey("outOfHoursButtonVisible")) {
                return false;
            }
            if (getOutOfHoursButtonVisible() == setVoicemailGreetingDialogArgs.getOutOfHoursButtonVisible()) {
                return true;
            }
            return false;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Folds the greeting hash and the two flags as 31-based terms. With a null greeting,
        // missed-call true and out-of-hours false: (0 + 31) * 31 = 961, plus 1 is 962, times 31 is
        // 29822, plus 0 gives 29822.
        return (31 * ((((getGreeting() != null ? getGreeting().hashCode() : 0) + 31) * 31) + (getMissedCallButtonVisible() ? 1 : 0))) + (getOutOfHoursButtonVisible() ? 1 : 0);
    }

    @Override
    public final String toString() {
        return new StringBuilder().append("SetVoicemailGreetingDialogArgs{greeting=").append(getGreeting()).append(", missedCallButtonVisible=").append(getMissedCallButtonVisible()).append(", outOfHoursButtonVisible=").append(getOutOfHoursButtonVisible()).append("}").toString();
    }
}
