package app.chatdetail

import com.raltafen.chalkboard.models.ConversationMessage

/**
 * Predicate to match conversation messages by their ID.
 * Used with firstOrNull to find a message by message ID.
 */
class MessageIdPredicate(private val messageId: String) : (ConversationMessage) -> Boolean {
    override fun invoke(message: ConversationMessage): Boolean {
        // Same comparison as MessageIdFilter; ScrollToMessageAction uses it for lookups.
        return message.id == messageId
    }
}
