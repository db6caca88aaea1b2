/*
 * Decides what a back press does on the chat detail screen. When the chat adapter has no items, it
 * invalidates the chat repository if a send is in progress and opens the conversation info.
 * Otherwise it asks for confirmation in a drawer before leaving.
 */
package app.chatdetail

import androidx.navigation.fragment.NavHostFragment
import androidx.activity.OnBackPressedCallback
import com.raltafen.chalkboard.R
import com.raltafen.chalkboard.ui.custom.dialogs.ConfirmationDialogViewModel
import com.raltafen.chalkboard.ui.main.chats.chatdetail.ChatDetailFragment

/**
 * Handles back press navigation with unsaved changes confirmation.
 */
class BackPressHandler(
    private val fragment: ChatDetailFragment
) : (OnBackPressedCallback) -> Unit {

    override fun invoke(callback: OnBackPressedCallback) {
        NavHostFragment.findNavController(fragment)
        // The items are what SendAttachmentsAction later sends, so an empty list means there is
        // nothing to lose and no confirmation is needed.
        if (fragment.getChatAdapter().items.size == 0) {
            // This follows DiscardChangesCallback, which also invalidates only while isSending.
            if (fragment.viewModel.isSending) {
                fragment.viewModel.chatRepository.invalidate()
            }
            fragment.getConversationHelper().openConversationInfo(
                NavHostFragment.findNavController(fragment),
                fragment.conversation
            )
        } else {
            val navigator = fragment.mediaLazy.value
            val navController = NavHostFragment.findNavController(fragment)
            val title = fragment.getString(R.string.are_you_sure)
            val body = fragment.getString(R.string.attachments_lose_changes_description)
            val deny = fragment.getString(R.string.keep_editing_attachments)
            val confirm = fragment.getString(R.string.discard_message)
            // Deny keeps the user editing; confirm runs DiscardChangesCallback, which pops the
            // back stack.
            val viewModel = ConfirmationDialogViewModel(title, body, deny, confirm, DiscardChangesCallback(fragment))
            navigator.showDrawerConfirmation(navController, viewModel)
        }
    }
}
