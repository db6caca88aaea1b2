/*
 * Runnable that asks the dialer's view model to show the customer captured at construction when it
 * runs.
 */
package app.dialer2

import com.raltafen.chalkboard.models.Customer
import com.raltafen.chalkboard.ui.main.calls.dialer.DialerDialog

class ConfirmCustomerRunnable(private val dialer: DialerDialog,
                              private val customer: Customer) : Runnable {
    override fun run() {
        dialer.viewModel.showCustomer(customer)
    }
}
