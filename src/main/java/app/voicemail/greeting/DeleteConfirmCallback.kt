/*
 * Confirmation callback for the greeting edit dialog that starts deleteVoicemail on the dialog's
 * view model when the user confirms; cancelling does nothing.
 */
package app.voicemail.greeting

import androidx.lifecycle.viewModelScope
import com.raltafen.chalkboard.ui.custom.dialogs.ConfirmationDialogCallback
import com.raltafen.chalkboard.ui.main.settings.voicemail.customgreeting.CustomGreetingEditDialog
import kotlinx.coroutines.launch

internal class DeleteConfirmCallback(private val dialog: CustomGreetingEditDialog) : ConfirmationDialogCallback {
    override fun onConfirm() {
        // The coroutine runs in viewModelScope, so it is bound to the view model's lifetime rather
        // than to this callback.
        dialog.viewModel.apply { viewModelScope.launch { deleteVoicemail() } }
    }

    override fun onCancel() {}
}
