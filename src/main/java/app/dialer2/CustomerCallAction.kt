/*
 * Action that checks the view model's customer: with none, it opens a link for the typed phone
 * number through the chat navigator, and otherwise it opens that customer's notes.
 */
package app.dialer2

import androidx.navigation.fragment.findNavController
import com.raltafen.chalkboard.databinding.DialogDialerBinding
import com.raltafen.chalkboard.ui.main.calls.dialer.DialerDialog

class CustomerCallAction(private val binding: DialogDialerBinding,
                         private val dialer: DialerDialog) : () -> Unit {
    override fun invoke() {
        dialer.viewModel.customer.let {
            if (it.value == null) {
                dialer.chatNavigator.value.openLink(dialer.findNavController(),
                        binding.txtPhoneNumber.text.toString())
            }else {
                // If the value reads as null on this second read, nothing is opened.
                it.value?.let { customer ->
                    dialer.chatNavigator.value.openCustomerNotes(dialer.findNavController(),
                            customer)
                }
            }
        }
    }
}
