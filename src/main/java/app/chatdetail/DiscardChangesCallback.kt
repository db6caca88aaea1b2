package app.chatdetail

import com.raltafen.chalkboard.ui.custom.dialogs.ConfirmationDialogCallback
import com.raltafen.chalkboard.ui.main.chats.chatdetail.ChatDetailFragment

/**
 * Callback for the discard-changes confirmation dialog.
 */
class DiscardChangesCallback(
    private val fragment: ChatDetailFragment
) : ConfirmationDialogCallback {
    override fun onConfirm() {
        // Invalidates the repository only while a send is in progress, before navigating.
        if (fragment.viewModel.isSending) fragment.viewModel.chatRepository.invalidate()
        f2.b_2.m(fragment).r()
    }

    override fun onCancel() {}
}
