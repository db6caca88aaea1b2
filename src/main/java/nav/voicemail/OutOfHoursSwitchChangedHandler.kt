/*
 * Copies an observed out-of-hours state onto switchTwo's checked state, skipping null values, a
 * missing binding and values equal to the current state.
 */
package nav.voicemail

import com.raltafen.chalkboard.ui.main.settings.voicemail.VoicemailFragment

/**
 * Handles changes to the OutOfHours voicemail switch state.
 */
class OutOfHoursSwitchChangedHandler(private val fragment: VoicemailFragment) :
    Function1<Boolean?, Unit> {

    override fun invoke(param1: Boolean?) {
        val binding = fragment.binding
        if (param1 != null && binding != null && param1 != binding.switchTwo.isChecked) {
            binding.switchTwo.isChecked = param1
        }
    }
}
