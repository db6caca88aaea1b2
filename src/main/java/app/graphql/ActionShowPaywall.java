/*
 * Carries a required PhoneNumber and a provisioning flag as the two arguments of the navigation
 * action R.id.action_showPaywall. The constructor rejects a null number and stores both values in
 * the arguments map under their argument names; getArguments copies them into a Bundle, choosing
 * Parcelable or Serializable for the number by its class, and equals, hashCode and toString read
 * them back through the getters.
 */
package app.graphql;

import android.os.Bundle;
import android.os.Parcelable;

import com.raltafen.chalkboard.R;
import com.raltafen.chalkboard.models.PhoneNumber;

import java.io.Serializable;
import java.util.HashMap;

import androidx.navigation.NavDirections;

public final class ActionShowPaywall implements NavDirections {
    public final HashMap arguments = new HashMap();

    public ActionShowPaywall(PhoneNumber selectedPhoneNumber, boolean selectedPhoneNumberNeedProvisioning) {
        // Failing here keeps a null number out of the map, so getSelectedPhoneNumber returns
        // non-null for any instance built through this constructor.
        if (selectedPhoneNumber == null) {
            throw new IllegalArgumentException("Argument \"selectedPhoneNumber\" is marked as non-null but was passed a null value.");
        } else {
            this.arguments.put("selectedPhoneNumber", selectedPhoneNumber);
            // Stored as a boxed Boolean; the getters and getArguments unbox it, which would throw
            // NullPointerException if the key were absent.
            this.arguments.put("selectedPhoneNumberNeedProvisioning", selectedPhoneNumberNeedProvisioning);
        }
    }

    @Override
    public final Bundle getArguments() {
        Bundle __result = new Bundle();
        if (this.arguments.containsKey("selectedPhoneNumber")) {
            PhoneNumber selectedPhoneNumber = (PhoneNumber) this.arguments.get("selectedPhoneNumber");
            if (Parcelable.class.isAssignableFrom(PhoneNumber.class) || selectedPhoneNumber == null) {
                __result.putParcelable("selectedPhoneNumber", (Parcelable) Parcelable.class.cast(selectedPhoneNumber));
            } else {
                // Only for a non-Parcelable PhoneNumber class: without Serializable either, every
                // call throws UnsupportedOperationException.
                if (!Serializable.class.isAssignableFrom(PhoneNumber.class)) {
                    throw new UnsupportedOperationException(PhoneNumber.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
                }

                __result.putSerializable("selectedPhoneNumber", (Serializable) Serializable.class.cast(selectedPhoneNumber));
            }
        }

        if (this.arguments.containsKey("selectedPhoneNumberNeedProvisioning")) {
            boolean selectedPhoneNumberNeedProvisioning = (Boolean) this.arguments.get("selectedPhoneNumberNeedProvisioning");
            __result.putBoolean("selectedPhoneNumberNeedProvisioning", selectedPhoneNumberNeedProvisioning);
        }

        return __result;
    }

    @Override
    public final int getActionId() {
        return R.id.action_showPaywall;
    }

    public final PhoneNumber getSelectedPhoneNumber() {
        return (PhoneNumber) this.arguments.get("selectedPhoneNumber");
    }

    public final boolean isSelectedPhoneNumberNeedProvisioning() {
        return (Boolean) this.arguments.get("selectedPhoneNumberNeedProvisioning");
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        } else if (object != null && this.getClass() == object.getClass()) {
            ActionShowPaywall that = (ActionShowPaywall) object;
            if (this.arguments.containsKey("selectedPhoneNumber") != that.arguments.containsKey("selectedPhoneNumber")) {
                return false;
            } else if (this.getSelectedPhoneNumber() != null ? !this.getSelectedPhoneNumber().equals(that.getSelectedPhoneNumber()) : that.getSelectedPhoneNumber() != null) {
                return false;
            } else if (this.arguments.containsKey("selectedPhoneNumberNeedProvisioning") != that.arguments.containsKey("selectedPhoneNumberNeedProvisioning")) {
                return false;
            } else {
                return this.isSelectedPhoneNumberNeedProvisioning() == that.isSelectedPhoneNumberNeedProvisioning();
            }
        } else {
            return false;
        }
    }

    @Override
    public final int hashCode() {
        // Folds number, flag and action id with multiplier 31. With number hash h and flag true: 1
        // becomes 31 + h, then 31(31 + h) + 1 = 962 + 31h, then 31(962 + 31h) + id = 29822 + 961h
        // + id, wrapping on int overflow.
        int result = 1;
        result = 31 * result + (this.getSelectedPhoneNumber() != null ? this.getSelectedPhoneNumber().hashCode() : 0);
        // true counts as 1 and false as 0, matching the flag equality used in equals.
        result = 31 * result + (this.isSelectedPhoneNumberNeedProvisioning() ? 1 : 0);
        result = 31 * result + this.getActionId();
        return result;
    }

    @Override
    public final String toString() {
        return "ActionShowPaywall(actionId=" + this.getActionId() + "){" + "selectedPhoneNumber=" + this.getSelectedPhoneNumber() + ", " + "selectedPhoneNumberNeedProvisioning=" + this.isSelectedPhoneNumberNeedProvisioning() + "}";
    }
}
