/*
 * Enables switchThree at full alpha only for true; false or null disables it at half alpha, and a
 * missing binding does nothing.
 */
package nav.voicemail

import com.raltafen.chalkboard.ui.main.settings.voicemail.VoicemailFragment

class TranscriptSwitchIsEnabledHandler(private val fragment: VoicemailFragment) :
    Function1<Boolean?, Unit> {

    override fun invoke(param1: Boolean?) {
        fragment.binding?.switchThree?.isEnabled = param1 == true
        fragment.binding?.switchThree?.alpha = if (param1 == true) 1.0f else 0.5f
    }
}
