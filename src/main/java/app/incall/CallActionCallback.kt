package app.incall

import androidx.navigation.fragment.findNavController
import app.dialog.callbacks.ConfirmListener
import com.raltafen.chalkboard.R
import com.raltafen.chalkboard.ui.main.calls.incall.InCallFullScreenFragment

/** The call-forbidden dialog's answer: either way the call is over and its screen closes. */
class CallActionCallback(@Transient private val fragment: InCallFullScreenFragment) : ConfirmListener {
    override fun onConfirmed() = close()

    override fun onDismissed() = close()

    private fun close() {
        fragment.callViewModel.resetCallState()
        if (fragment.isAdded) fragment.findNavController().popBackStack(R.id.inCallFullScreenFragment, true)
    }
}
