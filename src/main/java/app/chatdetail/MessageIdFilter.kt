/*
 * Predicate matching a conversation message whose id equals the given messageId exactly.
 */
package app.chatdetail

import com.raltafen.chalkboard.models.ConversationMessage

class MessageIdFilter(
    private val messageId: String
) : (ConversationMessage) -> Boolean {
    override fun invoke(message: ConversationMessage): Boolean {
        return message.id == messageId
    }
}
