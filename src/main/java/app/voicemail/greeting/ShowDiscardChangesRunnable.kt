/*
 * Runnable that shows a drawer confirmation before work in the greeting dialog is thrown away.
 * Both branches share the same title, message and continue label. They differ only in the cancel
 * label and in the callback that runs on confirm.
 */
package app.voicemail.greeting

import androidx.navigation.fragment.NavHostFragment
import com.raltafen.chalkboard.R
import com.raltafen.chalkboard.ui.custom.dialogs.ConfirmationDialogViewModel
import com.raltafen.chalkboard.ui.main.settings.voicemail.customgreeting.CustomGreetingDialog

internal class ShowDiscardChangesRunnable(private val dialog: CustomGreetingDialog) : Runnable {
    override fun run() {
        // When the view model reports a long recording, the cancel button reads keep_recording and
        // confirming goes through DiscardRecordingCallback, which calls onActionButtonClicked.
        if (dialog.viewModel.isLongRecording) {
            dialog.routingNavigator.showDrawerConfirmation(
                NavHostFragment.findNavController(dialog),
                ConfirmationDialogViewModel(
                    title = dialog.getString(R.string.lose_changes_title),
                    message = dialog.getString(R.string.lose_changes_message_voicemail),
                    cancelText = dialog.getString(R.string.keep_recording),
                    confirmText = dialog.getString(R.string.continue_title),
                    callback = DiscardRecordingCallback(dialog)
                )
            )
        } else {
            // Otherwise the cancel button reads keep_editing and confirming calls discardEdits
            // through DiscardEditsCallback.
            dialog.routingNavigator.showDrawerConfirmation(
                NavHostFragment.findNavController(dialog),
                ConfirmationDialogViewModel(
                    title = dialog.getString(R.string.lose_changes_title),
                    message = dialog.getString(R.string.lose_changes_message_voicemail),
                    cancelText = dialog.getString(R.string.keep_editing),
                    confirmText = dialog.getString(R.string.continue_title),
                    callback = DiscardEditsCallback(dialog)
                )
            )
        }
    }
}
