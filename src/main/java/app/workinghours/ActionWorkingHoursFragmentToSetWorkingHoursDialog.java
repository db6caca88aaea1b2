/*
 * Describes one navigation action: it stores three required strings (selectedDay, fromHours,
 * toHours) plus an action id and hands the strings to the navigation library as a Bundle through
 * getArguments. The constructor rejects a null for any of the three, so once built every key is
 * present and non-null. The Bundle keys and putString calls match what
 * SetWorkingHoursDialogArgs.fromBundle reads with getString, so the receiving side rebuilds the
 * same values; renaming a key on one side alone makes fromBundle throw for a missing argument.
 */
package app.workinghours;

import android.os.Bundle;

import hashing.HashCombiner;

import com.raltafen.chalkboard.R;

import java.util.HashMap;

import androidx.navigation.NavDirections;

public final class ActionWorkingHoursFragmentToSetWorkingHoursDialog implements NavDirections {
    public final HashMap arguments = new HashMap();

    /**
     * Checks and stores in argument order; a null throws before later arguments are stored, but
     * since the exception escapes the constructor no partly filled instance is reachable.
     */
    public ActionWorkingHoursFragmentToSetWorkingHoursDialog(String selectedDay, String fromHours, String toHours) {
        if (selectedDay == null) {
            throw new IllegalArgumentException("Argument \"selectedDay\" is marked as non-null but was passed a null value.");
        }
        this.arguments.put("selectedDay", selectedDay);
        if (fromHours == null) {
            throw new IllegalArgumentException("Argument \"fromHours\" is marked as non-null but was passed a null value.");
        }
        this.arguments.put("fromHours", fromHours);
        if (toHours == null) {
            throw new IllegalArgumentException("Argument \"toHours\" is marked as non-null but was passed a null value.");
        }
        this.arguments.put("toHours", toHours);
    }

    @Override
    public Bundle getArguments() {
        Bundle bundle = new Bundle();
        // These guards always pass for an instance straight from the constructor, but a key
        // removed from the public map is left out of the Bundle instead of being written as null.
        if (this.arguments.containsKey("selectedDay")) {
            bundle.putString("selectedDay", (String) this.arguments.get("selectedDay"));
        }
        if (this.arguments.containsKey("fromHours")) {
            bundle.putString("fromHours", (String) this.arguments.get("fromHours"));
        }
        if (this.arguments.containsKey("toHours")) {
            bundle.putString("toHours", (String) this.arguments.get("toHours"));
        }
        return bundle;
    }

    @Override
    public int getActionId() {
        // hashCode adds this same R.id value, so two directions with equal strings hash alike as
        // long as the id is unchanged.
        return R.id.action_workingHoursFragment_to_setWorkingHoursDialog;
    }

    public String getFromHours() {
        return (String) this.arguments.get("fromHours");
    }

    public String getSelectedDay() {
        return (String) this.arguments.get("selectedDay");
    }

    public String getToHours() {
        return (String) this.arguments.get("toHours");
    }

    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object != null && ActionWorkingHoursFragmentToSetWorkingHoursDialog.class == object.getClass()) {
            ActionWorkingHoursFragmentToSetWorkingHoursDialog actionWorkingHoursFragmentToSetWorkingHoursDialog = (ActionWorkingHoursFragmentToSetWorkingHoursDialog) object;
            // Fields are compared in the order selectedDay, fromHours, toHours, returning at the
            // first mismatch; the action id is not compared since it is fixed for the class.
            if (this.arguments.containsKey("selectedDay") != actionWorkingHoursFragmentToSetWorkingHoursDialog.arguments.containsKey("selectedDay")) {
                return false;
            }
            if (getSelectedDay() == null ? actionWorkingHoursFragmentToSetWorkingHoursDialog.getSelectedDay() != null : !getSelectedDay().equals(actionWorkingHoursFragmentToSetWorkingHoursDialog.getSelectedDay())) {
                return false;
            }
            if (this.arguments.containsKey("fromHours") != actionWorkingHoursFragmentToSetWorkingHoursDialog.arguments.containsKey("fromHours")) {
                return false;
            }
            if (getFromHours() == null ? actionWorkingHoursFragmentToSetWorkingHoursDialog.getFromHours() != null : !getFromHours().equals(actionWorkingHoursFragmentToSetWorkingHoursDialog.getFromHours())) {
                return false;
            }
            if (this.arguments.containsKey("toHours") != actionWorkingHoursFragmentToSetWorkingHoursDialog.arguments.containsKey("toHours")) {
                return false;
            }
            return getToHours() == null ? actionWorkingHoursFragmentToSetWorkingHoursDialog.getToHours() == null : getToHours().equals(actionWorkingHoursFragmentToSetWorkingHoursDialog.getToHours());
        }
        return false;
    }

    public int hashCode() {
        int hash;
        int toHoursHash = 0;
        if (getSelectedDay() != null) {
            hash = getSelectedDay().hashCode();
        } else {
            hash = 0;
        }
        // Example with each string "a" (hash 97): (97+31)*31 = 3968, then (3968+97)*31 = 126015,
        // and toHoursHash is 97 before the final combine; int overflow simply wraps.
        int partial = (hash + 31) * 31;
        if (getFromHours() != null) {
            hash = getFromHours().hashCode();
        } else {
            hash = 0;
        }
        int combined = (partial + hash) * 31;
        if (getToHours() != null) {
            toHoursHash = getToHours().hashCode();
        }
        // (combined + toHoursHash) * 31 + actionId
        return HashCombiner.combine(combined, toHoursHash, 31, R.id.action_workingHoursFragment_to_setWorkingHoursDialog);
    }

    public String toString() {
        // The id in this text is a literal, not read from R.id. It changes only when edited
        // here.
        return "ActionWorkingHoursFragmentToSetWorkingHoursDialog(actionId=2131361946){selectedDay=" + getSelectedDay() + ", fromHours=" + getFromHours() + ", toHours=" + getToHours() + "}";
    }
}
