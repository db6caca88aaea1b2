/*
 * Rebuilds the settings screen's navigation arguments from a Bundle and exposes them through typed
 * getters. fromBundle requires both a user role and a subscription entitlement status. It rejects
 * a missing key or a null value with IllegalArgumentException, and stores each value in the
 * arguments map under the same key name. The getters, equals, hashCode and toString all read back
 * from that map.
 */
package app.ui.nav;

import android.os.Bundle;
import android.os.Parcelable;

import com.raltafen.chalkboard.type.SubscriptionEntitlementStatus;
import com.raltafen.chalkboard.type.UserRole;

import java.io.Serializable;
import java.util.HashMap;

import androidx.navigation.NavArgs;

public final class SettingsFragmentArgs implements NavArgs {
    /**
     * Raw map keyed by argument name; the getters cast values back to their types, so any value
     * put here under those keys must have the matching type.
     */
    public final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    public static SettingsFragmentArgs fromBundle(Bundle bundle) {
        SettingsFragmentArgs __result = new SettingsFragmentArgs();
        // Setting the class loader first lets the bundle unmarshal the app's own Parcelable or
        // Serializable classes when values are read.
        bundle.setClassLoader(SettingsFragmentArgs.class.getClassLoader());
        if (bundle.containsKey("userRole")) {
            // Guards the read below: a type that is neither Parcelable nor Serializable cannot
            // come from a Bundle, so it fails fast; enums pass because every enum is Serializable.
            if (!Parcelable.class.isAssignableFrom(UserRole.class) && !Serializable.class.isAssignableFrom(UserRole.class)) {
                throw new UnsupportedOperationException(
                        UserRole.class.getName() + " must implement Parcelable or Serializable or must be an Enum."
                );
            }
            UserRole userRole = (UserRole) bundle.get("userRole");
            if (userRole == null) {
                throw new IllegalArgumentException(
                        "Argument \"userRole\" is marked as non-null but was passed a null value."
                );
            }
            __result.arguments.put("userRole", userRole);
        } else {
            // Neither argument has a default, so absence is an error rather than a fallback.
            throw new IllegalArgumentException("Required argument \"userRole\" is missing and does not have an android:defaultValue");
        }
        if (bundle.containsKey("userSubscriptionEntitlementStatus")) {
            if (!Parcelable.class.isAssignableFrom(SubscriptionEntitlementStatus.class) && !Serializable.class.isAssignableFrom(SubscriptionEntitlementStatus.class)) {
                throw new UnsupportedOperationException(
                        SubscriptionEntitlementStatus.class.getName() + " must implement Parcelable or Serializable or must be an Enum."
                );
            }
            SubscriptionEntitlementStatus userSubscriptionEntitlementStatus = (SubscriptionEntitlementStatus) bundle.get("userSubscriptionEntitlementStatus");
            if (userSubscriptionEntitlementStatus == null) {
                throw new IllegalArgumentException(
                        "Argument \"userSubscriptionEntitlementStatus\" is marked as non-null but was passed a null value."
                );
            }
            __result.arguments.put("userSubscriptionEntitlementStatus", userSubscriptionEntitlementStatus);
        } else {
            throw new IllegalArgumentException(
                    "Required argument \"userSubscriptionEntitlementStatus\" is missing and does not have an android:defaultValue"
            );
        }
        return __result;
    }

    @SuppressWarnings("unchecked")
    public UserRole getUserRole() {
        // Returns null if the map has no entry, which fromBundle never allows.
        return (UserRole) arguments.get("userRole");
    }


    @SuppressWarnings("unchecked")
    public SubscriptionEntitlementStatus getUserSubscriptionEntitlementStatus() {
        return (SubscriptionEntitlementStatus) arguments.get("userSubscriptionEntitlementStatus");
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || getClass() != object.getClass()) {
            return false;
        }
        SettingsFragmentArgs that = (SettingsFragmentArgs) object;
        // Key presence is compared before values, so an instance holding a null value under a key
        // differs from one that lacks the key.
        if (arguments.containsKey("userRole") != that.arguments.containsKey("userRole")) {
            return false;
        }
        if (getUserRole() != null ? !getUserRole().equals(that.getUserRole()) : that.getUserRole() != null) {
            return false;
        }
        if (arguments.containsKey("userSubscriptionEntitlementStatus") != that.arguments.containsKey("userSubscriptionEntitlementStatus")) {
            return false;
        }
        if (getUserSubscriptionEntitlementStatus() != null ? !getUserSubscriptionEntitlementStatus().equals(that.getUserSubscriptionEntitlementStatus()) : that.getUserSubscriptionEntitlementStatus() != null) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int result = 1;
        // With both values null the hash is 31 * (31 * 1 + 0) + 0 = 961; each non-null value adds
        // its own hashCode at its position.
        result = 31 * result + (getUserRole() != null ? getUserRole().hashCode() : 0);
        result = 31 * result + (getUserSubscriptionEntitlementStatus() != null ? getUserSubscriptionEntitlementStatus().hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "SettingsFragmentArgs{"
                + "userRole=" + getUserRole()
                + ", userSubscriptionEntitlementStatus=" + getUserSubscriptionEntitlementStatus()
                + "}";
    }
}
