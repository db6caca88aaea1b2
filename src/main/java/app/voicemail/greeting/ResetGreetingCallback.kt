/*
 * On confirm, stops playback and then starts a new recording on the greeting dialog; cancelling
 * does nothing.
 */
package app.voicemail.greeting

import com.raltafen.chalkboard.ui.custom.dialogs.ConfirmationDialogCallback
import com.raltafen.chalkboard.ui.main.settings.voicemail.customgreeting.CustomGreetingDialog

internal class ResetGreetingCallback(private val dialog: CustomGreetingDialog) : ConfirmationDialogCallback {
    override fun onConfirm() {
        // Stopping comes first, so the player is halted before recording starts.
        dialog.stopPlayback()
        dialog.startRecording()
    }

    override fun onCancel() {}
}
