/*
 * Rebuilds the delete dialog's two required inputs, a customer id string and a callback object,
 * from a navigation Bundle and exposes them through typed getters. Inside this class only
 * fromBundle fills the map, and it throws rather than returning a partial object, so an instance
 * it returns holds both keys with non-null values. equals, hashCode and toString all read through
 * the getters, so they see the same map entries.
 */
package app.customers.delete;

import support.NavArgsSupport;

import android.os.Bundle;
import android.os.Parcelable;

import com.raltafen.chalkboard.ui.main.customers.customerdelete.CustomerDeleteViewModelCallback;

import java.io.Serializable;
import java.util.HashMap;

import androidx.navigation.NavArgs;

public final class CustomerDeleteDialogArgs implements NavArgs {
    /**
     * Keyed by argument name; the getters cast entries back, so a value of another type stored
     * here under those keys fails at the getter with ClassCastException.
     */
    public final HashMap arguments = new HashMap();

    public static CustomerDeleteDialogArgs fromBundle(Bundle bundle) {
        CustomerDeleteDialogArgs customerDeleteDialogArgs = new CustomerDeleteDialogArgs();
        // Checks run in the order customerId then callback, and the first failure throws, so a
        // bundle missing both reports only customerId.
        if (!NavArgsSupport.hasArgument(CustomerDeleteDialogArgs.class, bundle, "customerId")) {
            throw new IllegalArgumentException("Required argument \"customerId\" is missing and does not have an android:defaultValue");
        }
        String customerId = bundle.getString("customerId");
        if (customerId == null) {
            throw new IllegalArgumentException("Argument \"customerId\" is marked as non-null but was passed a null value.");
        }
        customerDeleteDialogArgs.arguments.put("customerId", customerId);
        if (!bundle.containsKey("callback")) {
            throw new IllegalArgumentException("Required argument \"callback\" is missing and does not have an android:defaultValue");
        } else if (!Parcelable.class.isAssignableFrom(CustomerDeleteViewModelCallback.class) && !Serializable.class.isAssignableFrom(CustomerDeleteViewModelCallback.class)) {
            throw new UnsupportedOperationException(CustomerDeleteViewModelCallback.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        } else {
            // The cast throws ClassCastException if the bundle holds a value of another type under
            // this key.
            CustomerDeleteViewModelCallback customerDeleteViewModelCallback = (CustomerDeleteViewModelCallback) bundle.get("callback");
            if (customerDeleteViewModelCallback == null) {
                throw new IllegalArgumentException("Argument \"callback\" is marked as non-null but was passed a null value.");
            }
            customerDeleteDialogArgs.arguments.put("callback", customerDeleteViewModelCallback);
            return customerDeleteDialogArgs;
        }
    }

    public CustomerDeleteViewModelCallback getCallback() {
        return (CustomerDeleteViewModelCallback) this.arguments.get("callback");
    }

    public String getCustomerId() {
        return (String) this.arguments.get("customerId");
    }

    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object != null && CustomerDeleteDialogArgs.class == object.getClass()) {
            CustomerDeleteDialogArgs customerDeleteDialogArgs = (CustomerDeleteDialogArgs) object;
            if (this.arguments.containsKey("customerId") != customerDeleteDialogArgs.arguments.containsKey("customerId")) {
                return false;
            }
            if (getCustomerId() == null ? customerDeleteDialogArgs.getCustomerId() != null : !getCustomerId().equals(customerDeleteDialogArgs.getCustomerId())) {
                return false;
            }
            if (this.arguments.containsKey("callback") != customerDeleteDialogArgs.arguments.containsKey("callback")) {
                return false;
            }
            // Callback equality uses the callback type's own equals, so if that type does not
            // override it, two args with equal ids are equal only when they share the same
            // callback instance.
            return getCallback() == null ? customerDeleteDialogArgs.getCallback() == null : getCallback().equals(customerDeleteDialogArgs.getCallback());
        }
        return false;
    }

    public int hashCode() {
        int customerIdHash;
        int callbackHash = 0;
        if (getCustomerId() != null) {
            customerIdHash = getCustomerId().hashCode();
        } else {
            customerIdHash = 0;
        }
        // Example: customerId "a" hashes to 97, giving (97+31)*31 = 3968, and the callback hash
        // (or 0 when null) is then added.
        int result = (customerIdHash + 31) * 31;
        if (getCallback() != null) {
            callbackHash = getCallback().hashCode();
        }
        return result + callbackHash;
    }

    public String toString() {
        return "CustomerDeleteDialogArgs{customerId=" + getCustomerId() + ", callback=" + getCallback() + "}";
    }
}
