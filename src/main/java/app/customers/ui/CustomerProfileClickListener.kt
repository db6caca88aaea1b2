package app.customers.ui

import android.view.View
import androidx.navigation.fragment.findNavController
import com.raltafen.chalkboard.models.Customer
import com.raltafen.chalkboard.models.MakeCallMode
import com.raltafen.chalkboard.ui.main.customers.customerprofile.CustomerProfileDialog

class CustomerProfileClickListener(
    private val dialog: CustomerProfileDialog,
    private val position: Int,
) : View.OnClickListener {
    override fun onClick(v: View) {
        // position 0 closes the dialog; any other value starts a call.
        when (position) {
            0 -> {
                dialog.findNavController().popBackStack()
            }

            else -> {
                // Make call to currently loaded Customer
                val customer: Customer? = dialog.profileViewModel.customer

                // With no customer loaded the click does nothing.
                if (customer != null) {
                    // With more than one phone number the user picks which one to call
                    if (customer.phoneEntries.size > 1) {
                        dialog.emailSelectionEvent.value.show(
                            dialog.findNavController(),
                            dialog.profileViewModel.customer,
                            CustomerProfileDialog.EmailSelectionHandler(dialog, customer),
                        )
                        // Returning here skips the direct call and the analytics event; the
                        // selection handler takes over.
                        return
                    }

                    // Call the customer's only number
                    dialog.callNavigator.value.makeCall(
                        dialog,
                        MakeCallMode.CustomerMode(customer),
                    )

                    // Tracked only for direct calls, not for calls made through number selection.
                    dialog.analyticsTracker.value.trackCallFromCustomerDetail()
                }
            }
        }
    }
}
