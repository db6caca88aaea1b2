/*
 * Runnable that, when run, sets the given conversation as the value of the view model's
 * conversationSource.
 */
package app.chatdetail

import com.raltafen.chalkboard.models.Conversation

class PostConversationRunnable(
    private val viewModel: ChatDetailViewModel,
    private val conversation: Conversation
) : Runnable {
    override fun run() {
        viewModel.conversationSource.setValue(conversation)
    }
}
