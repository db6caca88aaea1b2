/*
 * Handles clicks in CustomerProfileDialog by position: 0 pops the navigation back stack, and any
 * other position calls the dialog's loaded customer. A customer with several phone entries gets a
 * number picker built with a CallCustomerAction for the dialog. A customer with one entry or none
 * is called directly through the dialog's call navigator, and that call is tracked. Nothing
 * happens while no customer is loaded.
 */
package app.customers.ui

import android.view.View
import androidx.navigation.fragment.findNavController
import com.raltafen.chalkboard.models.Customer
import com.raltafen.chalkboard.models.MakeCallMode
import com.raltafen.chalkboard.ui.main.customers.customerprofile.CustomerProfileDialog
import com.raltafen.chalkboard.ui.main.customers.customerprofile.CallCustomerAction

class CustomerProfileClickListener(
    private val dialog: CustomerProfileDialog,
    private val position: Int,
) : View.OnClickListener {
    override fun onClick(v: View) {
        when (position) {
            0 -> {
                dialog.findNavController().popBackStack()
            }

            else -> {
                // Make call to currently loaded Customer
                val customer: Customer? = dialog.profileViewModel.customer

                if (customer != null) {
                    // With more than one phone number the user picks which one to call
                    if (customer.phoneEntries.size > 1) {
                        dialog.emailSelectionEvent.value.showNumberPicker(
                            dialog.findNavController(),
                            customer,
                            CallCustomerAction(dialog),
                        )
                        // Returning here skips the direct call and its analytics event, so the
                        // picker path does not log a call from this listener.
                        return
                    }

                    // Call the customer's only number
                    dialog.callNavigator.value.makeCall(
                        dialog,
                        MakeCallMode.CustomerMode(customer),
                    )

                    dialog.analyticsTracker.value.trackCallFromCustomerDetail()
                }
            }
        }
    }
}
