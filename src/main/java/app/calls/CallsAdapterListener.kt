package app.calls

import com.raltafen.chalkboard.models.Customer
import com.raltafen.chalkboard.routing.CustomerSelectionMode
import com.raltafen.chalkboard.ui.main.calls.CallsRecyclerAdapter
import conversation.CallActivityFragment
import navigation.ArgumentsHelper
import phonebook.helpers.makeCallModeFor

internal class CallsAdapterListener(private val fragment: CallsFragment2) :
    CallsRecyclerAdapter.CallActivityListener {
    override fun onCustomerClick(data: CallActivityFragment) {
        fragment.customerNavigator
            .showCustomerSelection(
                args = ArgumentsHelper.forFragment(fragment = fragment),
                customer = Customer.CustomerFactory.fromCallRecord(callRecord = data),
                mode = CustomerSelectionMode.MANAGE
            )
    }

    override fun onCallClick(data: CallActivityFragment) {
        fragment.callNavigator
            .makeCall(activity = fragment, mode = data.makeCallModeFor())
    }
}
