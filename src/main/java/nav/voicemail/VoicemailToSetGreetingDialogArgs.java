/*
 * Builds the Bundle for the navigation action from the voicemail screen to the set-greeting
 * dialog. The constructor stores a greeting and two button flags in a raw HashMap. getArguments
 * writes them under "greeting", "missedCallButtonVisible" and "outOfHoursButtonVisible", the keys
 * SetVoicemailGreetingDialogArgs.fromBundle requires, and the getters, equals, hashCode and
 * toString read the same map.
 */
package nav.voicemail;

import android.os.Bundle;
import android.os.Parcelable;

import com.raltafen.chalkboard.R;
import com.raltafen.chalkboard.ui.main.settings.voicemail.SelectableGreeting;

import java.io.Serializable;
import java.util.HashMap;

import androidx.navigation.NavDirections;

public final class VoicemailToSetGreetingDialogArgs implements NavDirections {
    public final HashMap arguments = new HashMap();

    public VoicemailToSetGreetingDialogArgs(SelectableGreeting selectableGreeting, boolean missedCallButtonVisible, boolean outOfHoursButtonVisible) {
        // Unlike the other direction classes here, nothing is null-checked. A null greeting is
        // therefore stored and written to the Bundle, and
        // SetVoicemailGreetingDialogArgs.fromBundle then rejects it with IllegalArgumentException.
        this.arguments.put("greeting", selectableGreeting);
        this.arguments.put("missedCallButtonVisible", Boolean.valueOf(missedCallButtonVisible));
        this.arguments.put("outOfHoursButtonVisible", Boolean.valueOf(outOfHoursButtonVisible));
    }

    @Override
    public final int getActionId() {
        return R.id.action_voicemailFragment_to_setVoicemailGreetingDialog;
    }

    @Override
    public final Bundle getArguments() {
        Bundle bundle = new Bundle();
        if (this.arguments.containsKey("greeting")) {
            SelectableGreeting selectableGreeting = (SelectableGreeting) this.arguments.get("greeting");
            // A null greeting takes the Parcelable branch, since casting null succeeds. A non-null
            // value goes to Parcelable, then Serializable, and any other class throws
            // UnsupportedOperationException here.
            if (Parcelable.class.isAssignableFrom(SelectableGreeting.class) || selectableGreeting == null) {
                bundle.putParcelable("greeting", (Parcelable) Parcelable.class.cast(selectableGreeting));
            } else if (Serializable.class.isAssignableFrom(SelectableGreeting.class)) {
                bundle.putSerializable("greeting", (Serializable) Serializable.class.cast(selectableGreeting));
            } else {
                throw new UnsupportedOperationException(new StringBuilder().append(SelectableGreeting.class.getName()).append(" must implement Parcelable or Serializable or must be an Enum.").toString());
            }
        }
        if (this.arguments.containsKey("missedCallButtonVisible")) {
            // The flags are unboxed into putBoolean, so a flag entry replaced with null in the
            // public map throws NullPointerException here.
            bundle.putBoolean("missedCallButtonVisible", ((Boolean) this.arguments.get("missedCallButtonVisible")).booleanValue());
        }
        if (this.arguments.containsKey("outOfHoursButtonVisible")) {
            bundle.putBoolean("outOfHoursButtonVisible", ((Boolean) this.arguments.get("outOfHoursButtonVisible")).booleanValue());
        }
        return bundle;
    }

    public final SelectableGreeting getGreeting() {
        return (SelectableGreeting) this.arguments.get("greeting");
    }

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
        // Equal only for the same exact class, with each key present on both sides or on neither
        // and all three values equal.
        if (object != null && getClass() == object.getClass()) {
            VoicemailToSetGreetingDialogArgs actionVoicemailFragmentToSetVoicemailGreetingDialog = (VoicemailToSetGreetingDialogArgs) object;
            if (this.arguments.containsKey("greeting") != actionVoicemailFragmentToSetVoicemailGreetingDialog.arguments.containsKey("greeting")) {
                return false;
            }
            if (getGreeting() == null ? actionVoicemailFragmentToSetVoicemailGreetingDialog.getGreeting() != null : !getGreeting().equals(actionVoicemailFragmentToSetVoicemailGreetingDialog.getGreeting())) {
                return false;
            }
            if (this.arguments.containsKey("missedCallButtonVisible") != actionVoicemailFragmentToSetVoicemailGreetingDialog.arguments.containsKey("missedCallButtonVisible")) {
                return false;
            }
            if (getMissedCallButtonVisible() != actionVoicemailFragmentToSetVoicemailGreetingDialog.getMissedCallButtonVisible()) {
                return false;
            }
            if (this.arguments.containsKey("outOfHoursButtonVisible") != actionVoicemailFragmentToSetVoicemailGreetingDialog.arguments.containsKey("outOfHoursButtonVisible")) {
                return false;
            }
            if (getOutOfHoursButtonVisible() == actionVoicemailFragmentToSetVoicemailGreetingDialog.getOutOfHoursButtonVisible()) {
                return true;
            }
            return false;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // A fully inline 31-based fold that ends by adding a fixed action id constant rather than
        // calling getActionId(). With a null greeting and both flags false: (0 + 31) * 31 = 961,
        // plus 0, times 31 = 29791, plus 0, times 31 = 923521, and then the constant is added. Int
        // arithmetic wraps silently on overflow.
        return ((((((getGreeting() != null ? getGreeting().hashCode() : 0) + 31) * 31 + (getMissedCallButtonVisible() ? 1 : 0)) * 31) + (getOutOfHoursButtonVisible() ? 1 : 0)) * 31) + 2131361941;
    }

    @Override
    public final String toString() {
        // The label carries the same fixed action id as a literal, so it does not follow
        // getActionId.
        return new StringBuilder().append("ActionVoicemailFragmentToSetVoicemailGreetingDialog(actionId=2131361941){greeting=").append(getGreeting()).append(", missedCallButtonVisible=").append(getMissedCallButtonVisible()).append(", outOfHoursButtonVisible=").append(getOutOfHoursButtonVisible()).append("}").toString();
    }
}
