/*
 * Carries one Customer as the "customer" argument of the navigation action R.id.showDialer. The
 * constructor stores it in the arguments map; getArguments later copies it into a Bundle, and
 * equals, hashCode and toString all read it back through getCustomer.
 */
package app.dialer;

import android.os.Bundle;
import android.os.Parcelable;

import com.raltafen.chalkboard.R;
import com.raltafen.chalkboard.models.Customer;

import java.io.Serializable;
import java.util.HashMap;

import androidx.navigation.NavDirections;
import hashing.HashCombiner;

public final class ActionShowDialer implements NavDirections {
    /**
     * Keyed by argument name; the constructor always inserts "customer", even when the value is
     * null, so the containsKey checks pass for every instance built here.
     */
    public final HashMap arguments;

    public ActionShowDialer(Customer customer) {
        this.arguments = new HashMap();
        this.arguments.put("customer", customer);
    }

    @Override
    public final Bundle getArguments() {
        Bundle __result = new Bundle();
        if (this.arguments.containsKey("customer")) {
            Customer customer = (Customer) this.arguments.get("customer");
            // The test is on the declared class, not the instance, so a given build always takes
            // the same branch; a null customer goes through putParcelable, since casting null
            // succeeds for either type.
            if (Parcelable.class.isAssignableFrom(Customer.class) || customer == null) {
                __result.putParcelable("customer", (Parcelable) Parcelable.class.cast(customer));
            } else {
                // Reached only if Customer is not Parcelable and the value is non-null; then
                // Customer must be Serializable or this call throws.
                if (!Serializable.class.isAssignableFrom(Customer.class)) {
                    throw new UnsupportedOperationException(Customer.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
                }

                __result.putSerializable("customer", (Serializable) Serializable.class.cast(customer));
            }
        }

        return __result;
    }

    @Override
    public final int getActionId() { return R.id.showDialer; }

    public final Customer getCustomer() { return (Customer) this.arguments.get("customer"); }

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        } else if (object != null && this.getClass() == object.getClass()) {
            ActionShowDialer that = (ActionShowDialer) object;
            if (this.arguments.containsKey("customer") != that.arguments.containsKey("customer")) {
                return false;
            } else {
                return this.getCustomer() != null ? this.getCustomer().equals(that.getCustomer()) : that.getCustomer() == null;
            }
        } else {
            return false;
        }
    }

    @Override
    public final int hashCode() {
        return HashCombiner.combine(this.getCustomer() != null ? this.getCustomer().hashCode() : 0, 31, 31, R.id.showDialer);
    }

    @Override
    public final String toString() { return "ShowDialer(actionId=" + this.getActionId() + "){" + "customer=" + this.getCustomer() + "}"; }
}
