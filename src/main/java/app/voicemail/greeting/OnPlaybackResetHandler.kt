/*
 * Handler for a Unit signal that calls observeRecordingState on the greeting dialog and then opens
 * the voicemail greetings screen through its settingsNavigator.
 */
package app.voicemail.greeting

import androidx.navigation.fragment.NavHostFragment
import com.raltafen.chalkboard.ui.main.settings.voicemail.customgreeting.CustomGreetingDialog

internal class OnPlaybackResetHandler(private val dialog: CustomGreetingDialog) : (Unit) -> Unit {
    override fun invoke(signal: Unit) {
        dialog.observeRecordingState()
        dialog.settingsNavigator.openVoicemailGreetings(NavHostFragment.findNavController(dialog))
    }
}
