package app.dialer2

import app.ui.binding2.ToolbarIconsBinding
import com.raltafen.chalkboard.models.MakeCallMode
import com.raltafen.chalkboard.ui.main.calls.dialer.DialerDialog

class MakeCallAction(private val binding: ToolbarIconsBinding,
                     private val dialer: DialerDialog) : () -> Unit {
    override fun invoke() {
        binding.apply {
            // With an empty number field nothing happens, and no call is tracked.
            if(!numberText.text.isNullOrEmpty()) {
                // A matched customer takes precedence over the typed number.
                if (dialer.viewModel.customer.value == null) {
                    dialer.callNavigator.value
                            .makeCall(dialer, MakeCallMode.PhoneNumberMode(numberText.text.toString()))
                } else {
                    dialer.viewModel.customer.value?.let {
                        dialer.callNavigator.value
                                .makeCall(dialer, MakeCallMode.CustomerMode(it))
                    }
                }
                // Tracked once per call attempt, whichever branch ran.
                dialer.analyticsTracker.value.trackCallFromDialer()
            }
        }
    }
}
