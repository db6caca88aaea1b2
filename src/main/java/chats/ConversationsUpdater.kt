/*
 * Merges a newly observed conversation list into the chats adapter, keeping only the null entries
 * already there. It then notifies the adapter and releases the in-flight tracker.
 */
package chats

import com.raltafen.chalkboard.models.Conversation
import com.raltafen.chalkboard.ui.main.chats.ChatsFragment
import inflight.InFlightTracker

class ConversationsUpdater(
    private val fragment: ChatsFragment
) : (List<Conversation?>) -> Unit {

    override fun invoke(conversationsList: List<Conversation?>) {
        val adapter = fragment.chatsAdapter
        val currentConversations = adapter.conversations
        // Drops every non-null entry before the new list is appended
        currentConversations.removeAll(HasConversationPredicate)
        if (conversationsList.isNotEmpty()) {
            currentConversations.addAll(conversationsList)
        }
        // The range starts at position 1, so item 0 is left out of the change notification.
        adapter.notifyItemRangeChanged(1, currentConversations.size)
        InFlightTracker.release()
    }
}
