/*
 * Enables the fragment's send button only while the chat adapter holds at least one item.
 */
package com.raltafen.chalkboard.ui.main.chats.chatdetail

class SendButtonUpdater(
    private val fragment: ChatDetailFragment,
) : Function0<Unit> {
    override fun invoke() {
        fragment.binding?.sendButton?.isEnabled =
            fragment.getChatAdapter().items.isNotEmpty()
    }
}
