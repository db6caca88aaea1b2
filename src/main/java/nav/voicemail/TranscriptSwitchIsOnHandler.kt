/*
 * Sets switchThree's checked state from a non-null value when that value differs from the current
 * one.
 */
package nav.voicemail

import com.raltafen.chalkboard.ui.main.settings.voicemail.VoicemailFragment

class TranscriptSwitchIsOnHandler(private val fragment: VoicemailFragment) :
    Function1<Boolean?, Unit> {

    override fun invoke(param1: Boolean?) {
        // With no binding the comparison is against null and passes, but the safe-call write then
        // does nothing.
        if (param1 != null && param1 != fragment.binding?.switchThree?.isChecked) {
            fragment.binding?.switchThree?.isChecked = param1
        }
    }
}
