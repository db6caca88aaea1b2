/*
 * Pushes an observed missed call state onto switchOne, ignoring null values and a missing binding.
 */
package nav.voicemail

import com.raltafen.chalkboard.ui.main.settings.voicemail.VoicemailFragment

/**
 * Syncs the missed call voicemail switch with the given state.
 */
class MissedCallSwitchChangedHandler(private val fragment: VoicemailFragment) :
    Function1<Boolean?, Unit> {

    override fun invoke(param1: Boolean?) {
        if (param1 != null) {
            val binding = fragment.binding
            // Writes only when the value differs, so an equal update leaves the switch untouched.
            if (binding != null && param1 != binding.switchOne.isChecked) {
                binding.switchOne.isChecked = param1
            }
        }
    }
}
