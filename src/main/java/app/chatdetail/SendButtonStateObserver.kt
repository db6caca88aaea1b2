/*
 * Observer that sets the more button's enabled state from the send flag and the chat adapter's
 * items.
 */
package app.chatdetail

import com.raltafen.chalkboard.ui.main.chats.chatdetail.ChatDetailFragment

class SendButtonStateObserver(private val fragment: ChatDetailFragment) : (Boolean) -> Unit {
    override fun invoke(canSendMessage: Boolean) {
        val isEmpty = fragment.getChatAdapter().items.isEmpty()
        fragment.binding?.apply {
            // The button stays enabled while the list has items; an empty list enables it only
            // when canSendMessage is true.
            this.moreButton.isEnabled =
                !isEmpty || canSendMessage
        }
    }
}
