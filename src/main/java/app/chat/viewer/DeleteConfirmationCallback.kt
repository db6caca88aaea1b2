/*
 * Confirming the delete prompt launches the deletion on the dialog's view model scope. Cancelling
 * only dismisses the dialog.
 */
package app.chat.viewer

import com.raltafen.chalkboard.ui.custom.dialogs.ConfirmationDialogCallback
import com.raltafen.chalkboard.ui.main.chats.chatdetail.viewer.ViewerOptionsDialog
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

class DeleteConfirmationCallback(private val dialog: ViewerOptionsDialog) :
    ConfirmationDialogCallback {
    override fun onConfirm() {
        val viewModel = dialog.viewModel
        val messageId = dialog.draftText ?: ""
        // The dialog's draft text, or an empty string when it is null, is passed as the id to
        // delete.
        viewModel.viewModelScope.launch {
            DeleteConversationMessageCoroutine(viewModel, messageId).run()
        }
    }

    override fun onCancel() = dialog.dismiss()
}
