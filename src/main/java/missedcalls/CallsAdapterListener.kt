/*
 * Routes taps on call rows to the services held by the hosting fragment. A long press builds a
 * customer from the call record and opens customer selection in manage mode. A plain click starts
 * a call through the fragment's call launcher.
 */
package missedcalls

import androidx.navigation.fragment.findNavController
import com.raltafen.chalkboard.models.Customer
import com.raltafen.chalkboard.routing.CustomerSelectionMode
import com.raltafen.chalkboard.ui.main.calls.CallsRecyclerAdapter
import conversation.CallActivityFragment
import phonebook.helpers.makeCallModeFor

class CallsAdapterListener(private val fragment: MissedCallsFragment) : CallsRecyclerAdapter.CallActivityListener {

    override fun onCallActivityLongClick(callActivity: CallActivityFragment) {
        fragment.phoneNumberRepository.showCustomerSelection(
            fragment.findNavController(),
            Customer.CustomerFactory.fromCallRecord(callActivity),
            CustomerSelectionMode.MANAGE
        )
    }

    override fun onCallActivityClick(callActivity: CallActivityFragment) {
        // The call mode is derived from the tapped call record.
        fragment.callsTracker.makeCall(fragment, callActivity.makeCallModeFor())
    }
}
