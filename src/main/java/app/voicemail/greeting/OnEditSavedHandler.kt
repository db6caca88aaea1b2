/*
 * Runs once an edit is saved: it deletes the last recording, reporting any failure through
 * EditDialogErrorHandler, then opens the voicemail greetings screen via the dialog's tracker.
 */
package app.voicemail.greeting

import androidx.navigation.fragment.NavHostFragment
import app.voip.AudioRecorderUtils
import com.raltafen.chalkboard.ui.main.settings.voicemail.customgreeting.CustomGreetingEditDialog

internal class OnEditSavedHandler(private val dialog: CustomGreetingEditDialog) : (Unit) -> Unit {
    override fun invoke(signal: Unit) {
        AudioRecorderUtils.deleteLastRecording(EditDialogErrorHandler(dialog))
        dialog.tracker.openVoicemailGreetings(NavHostFragment.findNavController(dialog))
    }
}
