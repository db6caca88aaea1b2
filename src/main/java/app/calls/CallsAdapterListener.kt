package app.calls

import com.raltafen.chalkboard.models.Customer
import com.raltafen.chalkboard.routing.CustomerSelectionMode
import com.raltafen.chalkboard.ui.main.calls.CallsRecyclerAdapter
import conversation.CallActivityFragment
import androidx.navigation.fragment.NavHostFragment
import phonebook.helpers.makeCallModeFor

internal class CallsAdapterListener(private val fragment: CallsFragment2) :
    CallsRecyclerAdapter.CallActivityListener {
    override fun onCustomerClick(data: CallActivityFragment) {
        fragment.customerNavigator
            .showCustomerSelection(
                args = NavHostFragment.findNavController(fragment = fragment),
                customer = Customer.CustomerFactory.fromCallRecord(callRecord = data),
                mode = CustomerSelectionMode.MANAGE
            )
    }

    override fun onCallClick(data: CallActivityFragment) {
        fragment.callNavigator
            .makeCall(activity = fragment, mode = data.makeCallModeFor())
    }
}
