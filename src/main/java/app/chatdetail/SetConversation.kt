/*
 * Stores the received conversation, even null, on the fragment, then redraws the header after the
 * field has changed.
 */
package app.chatdetail

import com.raltafen.chalkboard.models.Conversation
import com.raltafen.chalkboard.ui.main.chats.chatdetail.ChatDetailFragment

class SetConversation(private val fragment: ChatDetailFragment) : (Conversation?) -> Unit {
    override fun invoke(conversation: Conversation?) {
        fragment.conversation = conversation
        fragment.updateHeader()
    }
}
