package app.chatdetail

import com.raltafen.chalkboard.models.ConversationMessage
import com.raltafen.chalkboard.ui.main.chats.chatdetail.ChatDetailRecyclerAdapter

/**
 * Keeps messages whose date lies between the dates of the last and the first loaded message;
 * messages with an ID of length 4 are excluded.
 *
 * @param messages loaded messages whose first and last dates bound the range.
 */
class MessageDateRangeFilter(
    private val adapter: ChatDetailRecyclerAdapter,
    private val messages: List<ConversationMessage>
) : (ConversationMessage) -> Boolean {
    override fun invoke(message: ConversationMessage): Boolean {
        val body = message.id
        if (body.length == 4) {
            return false
        }
        // A missing date counts as 0, the earliest possible time.
        val createdTime = message.createdAt?.time ?: 0L
        val firstMessage = messages.firstOrNull()
        val oldestTime = firstMessage?.createdAt?.time ?: 0L
        // Upper bound is the first item's time. E.g. first 500, last 100: times 100..500 inclusive
        // pass.
        if (createdTime > oldestTime) {
            return false
        }
        val newestTime = message.createdAt?.time ?: 0L
        // Null when messages is empty.
        val lastMessage = messages.lastOrNull()
        val cutoffTime = lastMessage?.createdAt?.time ?: 0L
        return newestTime >= cutoffTime
    }
}
