/*
 * Sets the reset button's text from a string resource id, ignoring null ids and a missing binding.
 */
package nav.voicemail

import com.raltafen.chalkboard.ui.main.settings.voicemail.VoicemailFragment

class WorkingHoursButtonTitleHandler(private val fragment: VoicemailFragment) :
    Function1<Int?, Unit> {

    override fun invoke(param1: Int?) {
        if (param1 != null) {
            fragment.binding?.resetButton?.text = fragment.getString(param1)
        }
    }
}
