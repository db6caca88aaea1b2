/*
 * Confirmation callback that calls discardEdits on the greeting dialog when the user confirms and
 * ignores cancel.
 */
package app.voicemail.greeting

import com.raltafen.chalkboard.ui.custom.dialogs.ConfirmationDialogCallback
import com.raltafen.chalkboard.ui.main.settings.voicemail.customgreeting.CustomGreetingDialog

/**
 * ShowDiscardChangesRunnable uses this when the view model does not report a long recording.
 */
internal class DiscardEditsCallback(private val dialog: CustomGreetingDialog) : ConfirmationDialogCallback {
    override fun onConfirm() {
        dialog.discardEdits()
    }

    override fun onCancel() {}
}
