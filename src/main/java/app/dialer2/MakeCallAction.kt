/*
 * Places a call from the dialer once a number has been typed. It makes a customer call if the view
 * model holds a customer and a plain phone-number call otherwise, then records a dialer call with
 * the analytics tracker. With an empty number, nothing is called and nothing is tracked.
 */
package app.dialer2

import com.raltafen.chalkboard.databinding.DialogDialerBinding
import com.raltafen.chalkboard.models.MakeCallMode
import com.raltafen.chalkboard.ui.main.calls.dialer.DialerDialog

class MakeCallAction(private val binding: DialogDialerBinding,
                     private val dialer: DialerDialog) : () -> Unit {
    override fun invoke() {
        binding.apply {
            if(!txtPhoneNumber.text.isNullOrEmpty()) {
                if (dialer.viewModel.customer.value == null) {
                    dialer.callNavigator.value
                            .makeCall(dialer, MakeCallMode.PhoneNumberMode(txtPhoneNumber.text.toString()))
                } else {
                    dialer.viewModel.customer.value?.let {
                        dialer.callNavigator.value
                                .makeCall(dialer, MakeCallMode.CustomerMode(it))
                    }
                }
                dialer.analyticsTracker.value.trackCallFromDialer()
            }
        }
    }
}
