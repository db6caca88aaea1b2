/*
 * Rebuilds the dialer's navigation arguments from a Bundle: fromBundle copies an optional customer
 * into the map, and getCustomer reads it back.
 */
package app.dialer2;

import android.os.Bundle;
import android.os.Parcelable;

import java.util.HashMap;

import androidx.navigation.NavArgs;

import com.raltafen.chalkboard.models.Customer;

/**
 * The dialer's arguments, as ActionShowDialer writes them: an optional customer to preselect.
 */
public final class DialerDialogArgs implements NavArgs {
    public final HashMap arguments = new HashMap();

    public static DialerDialogArgs fromBundle(Bundle bundle) {
        // The loader is set before any read so the bundle can rebuild the app's Customer class.
        bundle.setClassLoader(DialerDialogArgs.class.getClassLoader());
        DialerDialogArgs args = new DialerDialogArgs();
        if (bundle.containsKey("customer")) {
            // Customer's own type decides which getter is used.
            Object customer = Parcelable.class.isAssignableFrom(Customer.class)
                    ? bundle.getParcelable("customer") : bundle.getSerializable("customer");
            args.arguments.put("customer", (Customer) customer);
        }
        return args;
    }

    public final Customer getCustomer() {
        // Null when the bundle had no "customer" key.
        return (Customer) this.arguments.get("customer");
    }
}
