/*
 * Opens the fragment's conversation together with the customer built by its view model, through
 * the conversation helper.
 */
package app.chatdetail

import androidx.navigation.fragment.NavHostFragment
import com.raltafen.chalkboard.ui.main.chats.chatdetail.ChatDetailFragment

/**
 * Callback to load the conversation through [ConversationHelper].
 */
class ConversationLoadRunnable(
    private val fragment: ChatDetailFragment
) : Runnable {
    override fun run() {
        // When the conversation is null, run returns before the helper is called.
        fragment.getConversationHelper().openConversationWithCustomer(
            NavHostFragment.findNavController(fragment),
            fragment.conversation ?: return,
            fragment.viewModel.buildCustomer()
        )
    }
}
