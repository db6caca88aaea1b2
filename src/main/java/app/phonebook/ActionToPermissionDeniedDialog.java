/*
 * Describes the navigation action R.id.toPermissionDeniedDialog with two fixed string resource
 * ids, the contacts permission-denied title and body. The constructor always stores both ids as
 * boxed Integers, so getArguments writes both into the Bundle and the getters never find a key
 * missing; equals and hashCode compare and mix those ids.
 */
package app.phonebook;

import android.os.Bundle;

import com.raltafen.chalkboard.R;

import java.util.HashMap;

import androidx.navigation.NavDirections;

public final class ActionToPermissionDeniedDialog implements NavDirections {
    public final HashMap arguments = new HashMap();

    public ActionToPermissionDeniedDialog() {
        // These ids come from the resource class, not the caller, so every instance carries the
        // same pair and any two instances are equal.
        arguments.put("titleTextId", R.string.permission_denied_contacts_title);
        arguments.put("bodyTextId", R.string.permission_denied_contacts_body);
    }

    @Override
    public final Bundle getArguments() {
        Bundle __result = new Bundle();
        if (this.arguments.containsKey("titleTextId")) {
            int titleTextId = (Integer) this.arguments.get("titleTextId");
            __result.putInt("titleTextId", titleTextId);
        }

        if (this.arguments.containsKey("bodyTextId")) {
            int bodyTextId = (Integer) this.arguments.get("bodyTextId");
            __result.putInt("bodyTextId", bodyTextId);
        }

        return __result;
    }

    @Override
    public final int getActionId() { return R.id.toPermissionDeniedDialog; }

    public final int getTitleTextId() { return (Integer) this.arguments.get("titleTextId"); }

    public final int getBodyTextId() { return (Integer) this.arguments.get("bodyTextId"); }

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        } else if (object != null && this.getClass() == object.getClass()) {
            ActionToPermissionDeniedDialog that = (ActionToPermissionDeniedDialog) object;
            if (this.arguments.containsKey("titleTextId") != that.arguments.containsKey("titleTextId")) {
                return false;
            } else if (this.getTitleTextId() != that.getTitleTextId()) {
                return false;
            } else if (this.arguments.containsKey("bodyTextId") != that.arguments.containsKey("bodyTextId")) {
                return false;
            } else {
                return this.getBodyTextId() == that.getBodyTextId();
            }
        } else {
            return false;
        }
    }

    @Override
    public final int hashCode() {
        // Folds the ids with multiplier 31: from 1, 31 + title, then 961 + 31·title + body, then
        // 29791 + 961·title + 31·body + actionId, wrapping on overflow.
        int result = 1;
        result = 31 * result + this.getTitleTextId();
        result = 31 * result + this.getBodyTextId();
        result = 31 * result + this.getActionId();
        return result;
    }

    @Override
    public final String toString() { return "ToPermissionDeniedDialog(actionId=" + this.getActionId() + "){" + "titleTextId=" + this.getTitleTextId() + ", " + "bodyTextId=" + this.getBodyTextId() + "}"; }
}
