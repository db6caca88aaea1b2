/*
 * Confirmation handler for discarding unsent changes: confirming invalidates the chat repository
 * during a send, then leaves the screen.
 */
package app.chatdetail

import androidx.navigation.fragment.NavHostFragment
import com.raltafen.chalkboard.ui.custom.dialogs.ConfirmationDialogCallback
import com.raltafen.chalkboard.ui.main.chats.chatdetail.ChatDetailFragment

/**
 * Callback for the discard-changes confirmation dialog.
 */
class DiscardChangesCallback(
    private val fragment: ChatDetailFragment
) : ConfirmationDialogCallback {
    override fun onConfirm() {
        if (fragment.viewModel.isSending) fragment.viewModel.chatRepository.invalidate()
        NavHostFragment.findNavController(fragment).popBackStack()
    }

    /**
     * Cancelling does nothing, so the user stays on the chat screen.
     */
    override fun onCancel() {}
}
