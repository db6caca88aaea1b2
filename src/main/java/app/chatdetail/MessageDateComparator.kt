package app.chatdetail

import com.raltafen.chalkboard.models.ConversationMessage

/**
 * Comparator that sorts conversation messages by creation date in descending order (newest first).
 */
class MessageDateComparator : Comparator<ConversationMessage> {
    override fun compare(a: ConversationMessage, b: ConversationMessage): Int {
        // b is passed first to reverse the order; compareValues ranks null lowest, so undated
        // messages sort last.
        return compareValues(b.createdAt?.time, a.createdAt?.time)
    }
}
