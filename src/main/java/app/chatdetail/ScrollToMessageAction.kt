/*
 * Redraws the row of the message with the given id, then opens notifications through the
 * fragment's templateLazy navigator.
 */
package app.chatdetail

import androidx.navigation.fragment.NavHostFragment
import com.raltafen.chalkboard.ui.main.chats.chatdetail.ChatDetailFragment

/**
 * Refreshes the row of the message with the given ID.
 */
class ScrollToMessageAction(
    private val fragment: ChatDetailFragment
) : (String?) -> Unit {
    override fun invoke(messageId: String?) {
        val messages = fragment.chatDetailAdapter.messages
        // A null id becomes an empty string, which matches only a message whose id is empty.
        val safeMessageId = messageId ?: ""
        val message = messages.firstOrNull(MessageIdPredicate(safeMessageId))
        val index = if (message == null) -1 else messages.indexOf(message)
        val recyclerView = fragment.binding?.messageList
        // When no message matches, -1 is passed as the position.
        recyclerView?.adapter?.notifyItemChanged(index)
        fragment.templateLazy.value.openNotifications(NavHostFragment.findNavController(fragment))
    }
}
