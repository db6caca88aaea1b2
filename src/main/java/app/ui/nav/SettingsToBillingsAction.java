/*
 * Describes navigation from settings to billing with two optional boolean flags. getArguments
 * turns the arguments map into a Bundle, writing false for any flag not present, and getActionId
 * supplies the action resource id. equals, hashCode and toString compare or print the two flags.
 */
package app.ui.nav;

import android.os.Bundle;

import com.raltafen.chalkboard.R;

import java.util.HashMap;

import androidx.navigation.NavDirections;

public final class SettingsToBillingsAction implements NavDirections {
    /**
     * Holds only the flags that were set; an absent key means false in getArguments.
     */
    public final HashMap arguments = new HashMap();

    @Override
    @SuppressWarnings("unchecked")
    public Bundle getArguments() {
        // Both keys are always written, so the receiving side sees a value for each flag.
        Bundle __result = new Bundle();
        if (arguments.containsKey("isStandalone")) {
            boolean isStandalone = (Boolean) arguments.get("isStandalone");
            __result.putBoolean("isStandalone", isStandalone);
        } else {
            __result.putBoolean("isStandalone", false);
        }
        if (arguments.containsKey("isFromDeepLink")) {
            boolean isFromDeepLink = (Boolean) arguments.get("isFromDeepLink");
            __result.putBoolean("isFromDeepLink", isFromDeepLink);
        } else {
            __result.putBoolean("isFromDeepLink", false);
        }
        return __result;
    }

    @Override
    public int getActionId() {
        return R.id.action_settingsFragment_to_billingsFragment;
    }

    @SuppressWarnings("unchecked")
    public boolean getStandalone() {
        // Reads the map entry directly and unboxes it, without the false default that getArguments
        // applies.
        return (boolean) arguments.get("isStandalone");
    }

    @SuppressWarnings("unchecked")
    public boolean getFromDeepLink() {
        return (boolean) arguments.get("isFromDeepLink");
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || getClass() != object.getClass()) {
            return false;
        }
        SettingsToBillingsAction that = (SettingsToBillingsAction) object;
        // Presence is compared before value, so a flag set to false explicitly differs from one
        // left unset.
        if (arguments.containsKey("isStandalone") != that.arguments.containsKey("isStandalone")) {
            return false;
        }
        if (getStandalone() != that.getStandalone()) {
            return false;
        }
        if (arguments.containsKey("isFromDeepLink") != that.arguments.containsKey("isFromDeepLink")) {
            return false;
        }
        return getFromDeepLink() == that.getFromDeepLink();
    }

    @Override
    public int hashCode() {
        int result = 1;
        // Each flag contributes 1 or 0, and the fixed literal added last is the same number
        // printed in toString.
        result = 31 * result + (getStandalone() ? 1 : 0);
        result = 31 * result + (getFromDeepLink() ? 1 : 0);
        result = 31 * result + 2131361920;
        return result;
    }

    @Override
    public String toString() {
        return "ActionSettingsFragmentToBillingsFragment(actionId=2131361920){"
                + "isStandalone=" + getStandalone()
                + ", isFromDeepLink=" + getFromDeepLink()
                + "}";
    }
}
