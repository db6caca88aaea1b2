/*
 * Applies a blocked flag to the fragment's current conversation, if one is loaded, and then
 * redraws the chat header.
 */
package app.chatdetail

import com.raltafen.chalkboard.models.Conversation
import com.raltafen.chalkboard.ui.main.chats.chatdetail.ChatDetailFragment

class ConversationFlagUpdater(
    private val fragment: ChatDetailFragment
) : Function1<Boolean?, Unit> {
    override fun invoke(isBlocked: Boolean?) {
        // A null value changes nothing and skips the redraw.
        val blocked = isBlocked ?: return
        (fragment.viewModel.conversationState.value as Conversation?)?.let {
            it.isCustomerBlocked = blocked
        }
        fragment.updateHeader()
    }
}
