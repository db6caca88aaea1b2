/*
 * Matches any non-null conversation, so removeAll drops the real entries.
 */
package chats

import com.raltafen.chalkboard.models.Conversation

object HasConversationPredicate : (Conversation?) -> Boolean {

    override fun invoke(conversation: Conversation?): Boolean = conversation != null
}
