/*
 * Rebuilds the three working-hours strings from a navigation Bundle and offers them through typed
 * getters. fromBundle reads the keys that
 * ActionWorkingHoursFragmentToSetWorkingHoursDialog.getArguments writes, and throws
 * IllegalArgumentException at the first one that is missing or null, so a returned instance holds
 * all three non-null values. equals and hashCode cover the same three values but, unlike the
 * directions class, the hash adds no action id, so the two classes generally give different hashes
 * for equal strings.
 */
package app.workinghours;

import support.NavArgsSupport;

import android.os.Bundle;

import java.util.HashMap;

import androidx.navigation.NavArgs;

public final class SetWorkingHoursDialogArgs implements NavArgs {
    public final HashMap arguments = new HashMap();

    public static SetWorkingHoursDialogArgs fromBundle(Bundle bundle) {
        SetWorkingHoursDialogArgs setWorkingHoursDialogArgs = new SetWorkingHoursDialogArgs();
        // Only this first presence check goes through NavArgsSupport.hasArgument; fromHours and
        // toHours are checked with Bundle.containsKey directly.
        if (!NavArgsSupport.hasArgument(SetWorkingHoursDialogArgs.class, bundle, "selectedDay")) {
            throw new IllegalArgumentException("Required argument \"selectedDay\" is missing and does not have an android:defaultValue");
        }
        // Bundle.getString also returns null when the key maps to a non-String value, so that case
        // surfaces as the non-null error below rather than as a cast failure.
        String selectedDay = bundle.getString("selectedDay");
        if (selectedDay == null) {
            throw new IllegalArgumentException("Argument \"selectedDay\" is marked as non-null but was passed a null value.");
        }
        setWorkingHoursDialogArgs.arguments.put("selectedDay", selectedDay);
        if (!bundle.containsKey("fromHours")) {
            throw new IllegalArgumentException("Required argument \"fromHours\" is missing and does not have an android:defaultValue");
        }
        String fromHours = bundle.getString("fromHours");
        if (fromHours == null) {
            throw new IllegalArgumentException("Argument \"fromHours\" is marked as non-null but was passed a null value.");
        }
        setWorkingHoursDialogArgs.arguments.put("fromHours", fromHours);
        if (!bundle.containsKey("toHours")) {
            throw new IllegalArgumentException("Required argument \"toHours\" is missing and does not have an android:defaultValue");
        }
        String toHours = bundle.getString("toHours");
        if (toHours == null) {
            throw new IllegalArgumentException("Argument \"toHours\" is marked as non-null but was passed a null value.");
        }
        setWorkingHoursDialogArgs.arguments.put("toHours", toHours);
        return setWorkingHoursDialogArgs;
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
        if (object != null && SetWorkingHoursDialogArgs.class == object.getClass()) {
            SetWorkingHoursDialogArgs setWorkingHoursDialogArgs = (SetWorkingHoursDialogArgs) object;
            // Same field order and early return as the directions class's equals; a missing key on
            // one side and a null value on the other count as unequal.
            if (this.arguments.containsKey("selectedDay") != setWorkingHoursDialogArgs.arguments.containsKey("selectedDay")) {
                return false;
            }
            if (getSelectedDay() == null ? setWorkingHoursDialogArgs.getSelectedDay() != null : !getSelectedDay().equals(setWorkingHoursDialogArgs.getSelectedDay())) {
                return false;
            }
            if (this.arguments.containsKey("fromHours") != setWorkingHoursDialogArgs.arguments.containsKey("fromHours")) {
                return false;
            }
            if (getFromHours() == null ? setWorkingHoursDialogArgs.getFromHours() != null : !getFromHours().equals(setWorkingHoursDialogArgs.getFromHours())) {
                return false;
            }
            if (this.arguments.containsKey("toHours") != setWorkingHoursDialogArgs.arguments.containsKey("toHours")) {
                return false;
            }
            return getToHours() == null ? setWorkingHoursDialogArgs.getToHours() == null : getToHours().equals(setWorkingHoursDialogArgs.getToHours());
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
        // Example with each string "a" (hash 97): 3968 after selectedDay, 126015 after fromHours,
        // and 126112 as the returned result.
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
        return combined + toHoursHash;
    }

    /**
     * Reads the values through the getters, so a key removed from the map prints as null.
     */
    public String toString() {
        return "SetWorkingHoursDialogArgs{selectedDay=" + getSelectedDay() + ", fromHours=" + getFromHours() + ", toHours=" + getToHours() + "}";
    }
}
