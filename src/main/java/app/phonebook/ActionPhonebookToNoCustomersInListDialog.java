/*
 * Carries one MessagingList as the "list" argument of the navigation action
 * R.id.action_phonebookFragment_to_noCustomersInListDialog. The constructor stores it without a
 * null check; getArguments copies it into a Bundle, and equals, hashCode and toString read it back
 * through getList.
 */
package app.phonebook;

import android.os.Bundle;
import android.os.Parcelable;

import com.raltafen.chalkboard.R;
import com.raltafen.chalkboard.models.MessagingList;

import java.io.Serializable;
import java.util.HashMap;

import androidx.navigation.NavDirections;
import hashing.HashCombiner;

public final class ActionPhonebookToNoCustomersInListDialog implements NavDirections {
    /**
     * The constructor always inserts the "list" key, so for instances built here the containsKey
     * checks below are true and a null list is stored as a real null value.
     */
    public final HashMap arguments;

    public ActionPhonebookToNoCustomersInListDialog(MessagingList list) {
        this.arguments = new HashMap();
        this.arguments.put("list", list);
    }

    @Override
    public final Bundle getArguments() {
        Bundle __result = new Bundle();
        if (this.arguments.containsKey("list")) {
            MessagingList list = (MessagingList) this.arguments.get("list");
            // The branch depends on whether MessagingList implements Parcelable; a null list is
            // written with putParcelable either way, because casting null to either interface
            // succeeds.
            if (Parcelable.class.isAssignableFrom(MessagingList.class) || list == null) {
                __result.putParcelable("list", (Parcelable) Parcelable.class.cast(list));
            } else {
                // Without Parcelable or Serializable on MessagingList, any non-null list makes
                // this method throw.
                if (!Serializable.class.isAssignableFrom(MessagingList.class)) {
                    throw new UnsupportedOperationException(MessagingList.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
                }

                __result.putSerializable("list", (Serializable) Serializable.class.cast(list));
            }
        }

        return __result;
    }

    @Override
    public final int getActionId() { return R.id.action_phonebookFragment_to_noCustomersInListDialog; }

    public final MessagingList getList() { return (MessagingList) this.arguments.get("list"); }

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        } else if (object != null && this.getClass() == object.getClass()) {
            ActionPhonebookToNoCustomersInListDialog that = (ActionPhonebookToNoCustomersInListDialog) object;
            if (this.arguments.containsKey("list") != that.arguments.containsKey("list")) {
                return false;
            } else {
                return this.getList() != null ? this.getList().equals(that.getList()) : that.getList() == null;
            }
        } else {
            return false;
        }
    }

    @Override
    public final int hashCode() {
        // Passes the list's hash, or 0 for a null list, together with 31, 31 and the action id to
        // HashCombiner.combine.
        return HashCombiner.combine(getList() != null ? this.getList().hashCode() : 0, 31, 31,
                R.id.action_phonebookFragment_to_noCustomersInListDialog);
    }

    @Override
    public final String toString() { return "ActionPhonebookFragmentToNoCustomersInListDialog(actionId=" + this.getActionId() + "){" + "list=" + this.getList() + "}"; }
}
