/*
 * After a voice note is created, calls observeRecordingState on the dialog and opens the
 * scheduled-message screen with the message id, the recording's duration and its file path.
 */
package app.voicemail.greeting

import android.net.Uri
import androidx.navigation.fragment.NavHostFragment
import com.raltafen.chalkboard.ui.main.settings.voicemail.customgreeting.CustomGreetingDialog
import phonebook.helpers.getVideoDurationSeconds

internal class VoiceNoteCreatedHandler(private val dialog: CustomGreetingDialog) : (String?) -> Unit {
    override fun invoke(messageId: String?) {
        dialog.observeRecordingState()
        // A null id is passed on as an empty string, and the duration is read from the temporary
        // file in seconds and converted to Int.
        dialog.chatNavigator.openScheduledMessage(
            NavHostFragment.findNavController(dialog),
            messageId ?: "",
            getVideoDurationSeconds(Uri.parse(dialog.viewModel.temporaryVoicemailFileName)).toInt(),
            dialog.viewModel.temporaryVoicemailFileName
        )
    }
}
