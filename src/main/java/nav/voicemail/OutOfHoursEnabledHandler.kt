/*
 * Enables switchTwo at full opacity only when the value is true; false or null disables it and
 * dims it to half alpha.
 */
package nav.voicemail

import com.raltafen.chalkboard.ui.main.settings.voicemail.VoicemailFragment

/**
 * Handles updates to the OutOfHours voicemail enabled state.
 */
class OutOfHoursEnabledHandler(private val fragment: VoicemailFragment) : Function1<Boolean?, Unit> {

    override fun invoke(param1: Boolean?) {
        val switchTwo = fragment.binding?.switchTwo
        switchTwo?.isEnabled = param1 == true
        switchTwo?.alpha = if (param1 == true) 1.0f else 0.5f
    }
}
