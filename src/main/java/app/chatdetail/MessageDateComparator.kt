package app.chatdetail

import com.google.android.gms.internal.measurement.w8_2
import com.raltafen.chalkboard.models.ConversationMessage

/**
 * Comparator that sorts conversation messages by creation date in descending order (newest first).
 */
class MessageDateComparator : Comparator<ConversationMessage> {
    override fun compare(a: ConversationMessage, b: ConversationMessage): Int {
        // b is passed first to reverse the order; where null dates go depends on w8_2.f.
        return w8_2.f(b.createdAt?.time, a.createdAt?.time)
    }
}
