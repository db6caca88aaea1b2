package app.chatdetail

import com.raltafen.chalkboard.models.ConversationMessage

/**
 * Comparator that sorts conversation messages by creation date in descending order (newest first).
 */
class MessageDateComparator : Comparator<ConversationMessage> {
    override fun compare(a: ConversationMessage, b: ConversationMessage): Int {
        // b is passed first to reverse the order; where null dates go depends on w8_2.f.
        return compareValues(b.createdAt?.time, a.createdAt?.time)
    }
}
