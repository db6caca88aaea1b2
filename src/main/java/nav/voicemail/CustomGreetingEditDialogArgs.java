/*
 * Carries a voicemail greeting and a phone number id to the custom greeting edit dialog and
 * produces the Bundle for that navigation action. The constructor validates both values and keeps
 * them in a raw HashMap. getArguments copies them out, the greeting as Parcelable or Serializable
 * and the id as a plain string, and equals, hashCode and toString read the map through the
 * getters.
 */
package nav.voicemail;

import android.os.Bundle;
import android.os.Parcelable;

import hashing.HashCombiner;

import com.raltafen.chalkboard.R;
import com.raltafen.chalkboard.ui.main.settings.voicemail.VoicemailGreeting;

import java.io.Serializable;
import java.util.HashMap;

import androidx.navigation.NavDirections;

public final class CustomGreetingEditDialogArgs implements NavDirections {
    public final HashMap arguments = new HashMap();

    public CustomGreetingEditDialogArgs(VoicemailGreeting voicemailGreeting, String phoneNumberId) {
        // Both arguments are required. The greeting is checked and stored before the id is
        // checked, but a null id still throws from the constructor, so no caller ever sees the
        // partly filled map.
        if (voicemailGreeting != null) {
            this.arguments.put("voicemailGreeting", voicemailGreeting);
            if (phoneNumberId != null) {
                this.arguments.put("phoneNumberId", phoneNumberId);
                return;
            }
            throw new IllegalArgumentException("Argument \"phoneNumberId\" is marked as non-null but was passed a null value.");
        }
        throw new IllegalArgumentException("Argument \"voicemailGreeting\" is marked as non-null but was passed a null value.");
    }

    @Override
    public final int getActionId() {
        return R.id.action_voicemailFragment_to_customGreetingEditDialog;
    }

    @Override
    public final Bundle getArguments() {
        Bundle bundle = new Bundle();
        if (this.arguments.containsKey("voicemailGreeting")) {
            VoicemailGreeting voicemailGreeting = (VoicemailGreeting) this.arguments.get("voicemailGreeting");
            // Parcelable wins when VoicemailGreeting implements it, and also for a null value,
            // since the cast of null succeeds. Otherwise a Serializable class uses
            // putSerializable, and any other class throws UnsupportedOperationException, but only
            // when the Bundle is built.
            if (Parcelable.class.isAssignableFrom(VoicemailGreeting.class) || voicemailGreeting == null) {
                bundle.putParcelable("voicemailGreeting", (Parcelable) Parcelable.class.cast(voicemailGreeting));
            } else if (Serializable.class.isAssignableFrom(VoicemailGreeting.class)) {
                bundle.putSerializable("voicemailGreeting", (Serializable) Serializable.class.cast(voicemailGreeting));
            } else {
                throw new UnsupportedOperationException(new StringBuilder().append(VoicemailGreeting.class.getName()).append(" must implement Parcelable or Serializable or must be an Enum.").toString());
            }
        }
        if (this.arguments.containsKey("phoneNumberId")) {
            // The id needs no type test, because putString accepts any String, including null if
            // the map entry is replaced.
            bundle.putString("phoneNumberId", (String) this.arguments.get("phoneNumberId"));
        }
        return bundle;
    }

    public final VoicemailGreeting getVoicemailGreeting() {
        return (VoicemailGreeting) this.arguments.get("voicemailGreeting");
    }

    public final String getPhoneNumberId() {
        return (String) this.arguments.get("phoneNumberId");
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        // Only an exact class match can be equal. Both keys must be present on the same sides, and
        // both values must be equal, with null counting as equal to null.
        if (object != null && getClass() == object.getClass()) {
            CustomGreetingEditDialogArgs actionVoicemailFragmentToCustomGreetingEditDialog = (CustomGreetingEditDialogArgs) object;
            if (this.arguments.containsKey("voicemailGreeting") != actionVoicemailFragmentToCustomGreetingEditDialog.arguments.containsKey("voicemailGreeting")) {
                return false;
            }
            if (getVoicemailGreeting() == null ? actionVoicemailFragmentToCustomGreetingEditDialog.getVoicemailGreeting() != null : !getVoicemailGreeting().equals(actionVoicemailFragmentToCustomGreetingEditDialog.getVoicemailGreeting())) {
                return false;
            }
            if (this.arguments.containsKey("phoneNumberId") != actionVoicemailFragmentToCustomGreetingEditDialog.arguments.containsKey("phoneNumberId")) {
                return false;
            }
            if (getPhoneNumberId() == null ? actionVoicemailFragmentToCustomGreetingEditDialog.getPhoneNumberId() == null : getPhoneNumberId().equals(actionVoicemailFragmentToCustomGreetingEditDialog.getPhoneNumberId())) {
                return true;
            }
            return false;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // First computes (greetingHash + 31) * 31, with 0 for null; a greeting hashing to 3 gives
        // 34 * 31 = 1054. It then passes that to HashCombiner.combine with the id hash (0 when
        // null), 31 and getActionId().
        return HashCombiner.combine(((getVoicemailGreeting() != null ? getVoicemailGreeting().hashCode() : 0) + 31) * 31, getPhoneNumberId() != null ? getPhoneNumberId().hashCode() : 0, 31, getActionId());
    }

    @Override
    public final String toString() {
        return new StringBuilder().append("ActionVoicemailFragmentToCustomGreetingEditDialog(actionId=2131361940){voicemailGreeting=").append(getVoicemailGreeting()).append(", phoneNumberId=").append(getPhoneNumberId()).append("}").toString();
    }
}
