/*
 * Action for the dialer's call-to-action button that picks its route by comparing the button's
 * current label with string resources. The choose-from-customers label starts customer selection
 * for a call through the selection coordinator. The add-customer label passes the typed number to
 * the customer navigator, but only when a number has been entered. Any other label does nothing.
 */
package app.dialer2

import androidx.navigation.fragment.findNavController
import com.raltafen.chalkboard.databinding.DialogDialerBinding
import com.raltafen.chalkboard.R
import com.raltafen.chalkboard.routing.CustomerSelectionMode
import com.raltafen.chalkboard.ui.main.calls.dialer.DialerDialog

class ChooseCustomerAction(private val binding: DialogDialerBinding,
                           private val dialer: DialerDialog) : () -> Unit {
    override fun invoke() {
        binding.apply {
            // The label acts as the state here; CustomerButtonLabelAction writes it, so both
            // classes must use the same string resources.
            when {
                btnCTA.buttonTextViewText ==
                        dialer.getString(R.string.choose_from_customers) -> {
                    dialer.customerSelectionCoordinator.value
                            .startSelection(dialer.findNavController(),
                                    CustomerSelectionMode.SELECT_FOR_CALL)
                }
                btnCTA.buttonTextViewText ==
                        dialer.getString(R.string.add_customer) -> {
                    binding.txtPhoneNumber.apply {
                        if (!text.isNullOrEmpty()) {
                            dialer.customerNavigator.value.startCustomerSelection(dialer.findNavController(),
                                    CustomerSelectionMode.SELECT_FOR_CALL, txtPhoneNumber.text.toString())
                        }
                    }
                }
            }
        }
    }
}
