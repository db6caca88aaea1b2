package app.navigation2

import android.os.Bundle
import com.raltafen.chalkboard.models.Customer

/**
 * Result listener that reads the [Customer] stored under the result key of a
 * [Bundle] and forwards it to the optional [onCustomerSelected] callback.
 */
class CustomerArgumentReader(
    private val onCustomerSelected: ((Customer) -> Unit)?,
) : (String, Bundle) -> Unit {

    override fun invoke(key: String, bundle: Bundle) {
        // The cast throws if nothing is stored under key or it is not a Customer, even when no
        // callback is set.
        val customer = bundle.getSerializable(key) as Customer
        onCustomerSelected?.invoke(customer)
    }
}
