/*
 * Confirmation callback whose confirm goes through the dialog's onActionButtonClicked;
 * ShowDiscardChangesRunnable picks it when the view model reports a long recording.
 */
package app.voicemail.greeting

import com.raltafen.chalkboard.ui.custom.dialogs.ConfirmationDialogCallback
import com.raltafen.chalkboard.ui.main.settings.voicemail.customgreeting.CustomGreetingDialog

internal class DiscardRecordingCallback(private val dialog: CustomGreetingDialog) : ConfirmationDialogCallback {
    override fun onConfirm() {
        dialog.onActionButtonClicked()
    }

    override fun onCancel() {}
}
