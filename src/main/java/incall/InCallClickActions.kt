package incall

import androidx.navigation.fragment.findNavController
import com.raltafen.chalkboard.databinding.FragmentInCallFullScreenBinding
import com.raltafen.chalkboard.ui.main.calls.incall.InCallFullScreenFragment
import com.twilio.audioswitch.AudioDevice

/** The in-call screen's buttons, each bound to the screen it acts on. */

/** Leaves the call screen; the call goes on under the banner. */
class MinimizeClickAction(private val fragment: InCallFullScreenFragment) : () -> Unit {
    override fun invoke() {
        fragment.findNavController().popBackStack()
    }
}

class HangupClickAction(private val fragment: InCallFullScreenFragment) : () -> Unit {
    override fun invoke() = fragment.callViewModel.disconnect()
}

/** Declines the ringing call and leaves the screen. */
class DeclineClickAction(private val fragment: InCallFullScreenFragment) : () -> Unit {
    override fun invoke() {
        with(fragment.callViewModel) { rejectIncomingCall(callInvite) }
        fragment.findNavController().popBackStack()
    }
}

class AnswerClickAction(private val fragment: InCallFullScreenFragment) : () -> Unit {
    override fun invoke() {
        val handler = fragment.callViewModel
        val invite = handler.callInvite ?: return
        handler.acceptIncomingCall(fragment.requireActivity(), handler.notificationId, invite)
    }
}

/** Opens the keypad for tones. */
class KeypadClickAction(private val fragment: InCallFullScreenFragment) : () -> Unit {
    override fun invoke() = fragment.callNavigator.navigateBackFromCall(fragment.findNavController())
}

class MuteClickAction(
    private val fragment: InCallFullScreenFragment,
    private val binding: FragmentInCallFullScreenBinding
) : () -> Unit {
    override fun invoke() {
        val call = fragment.callViewModel.call ?: return
        call.mute(!call.isMuted)
        binding.btnMute.isSelected = call.isMuted
    }
}

/**
 * With a Bluetooth device the route is picked from a list; otherwise the button switches between
 * speaker and earpiece.
 */
class AudioDeviceClickAction(private val fragment: InCallFullScreenFragment) : () -> Unit {
    override fun invoke() {
        val handler = fragment.callViewModel
        if (handler.hasBluetoothDevice()) {
            fragment.callNavigator.navigateToInCall(fragment.findNavController())
        } else {
            handler.selectEarpieceOrSpeaker(handler.audioSwitch?.selectedAudioDevice !is AudioDevice.Speakerphone)
        }
    }
}
