/*
 * Handles taps on call-history rows. A long press opens customer selection in MANAGE mode for a
 * customer built from the tapped call record. A plain tap starts a call through the fragment's
 * call navigator.
 */
package app.calls

import com.raltafen.chalkboard.models.Customer
import com.raltafen.chalkboard.routing.CustomerSelectionMode
import com.raltafen.chalkboard.ui.main.calls.CallsRecyclerAdapter
import conversation.CallActivityFragment
import androidx.navigation.fragment.NavHostFragment
import phonebook.helpers.makeCallModeFor

internal class CallsAdapterListener(private val fragment: AllCallsFragment) :
    CallsRecyclerAdapter.CallActivityListener {
    override fun onCallActivityLongClick(data: CallActivityFragment) {
        fragment.customerNavigator
            .showCustomerSelection(
                navigationController = NavHostFragment.findNavController(fragment = fragment),
                customer = Customer.CustomerFactory.fromCallRecord(data = data),
                mode = CustomerSelectionMode.MANAGE
            )
    }

    override fun onCallActivityClick(data: CallActivityFragment) {
        // The call mode comes from the tapped record through makeCallModeFor.
        fragment.callNavigator
            .makeCall(fragment = fragment, mode = data.makeCallModeFor())
    }
}
