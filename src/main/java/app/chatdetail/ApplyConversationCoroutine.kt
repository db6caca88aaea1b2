/*
 * Suspending wrapper that passes a fetched, possibly null conversation to the view model's
 * class-level apply function.
 */
package app.chatdetail

import com.raltafen.chalkboard.models.Conversation

class ApplyConversationCoroutine(
    private val viewModel: ChatDetailViewModel,
    private val conversation: Conversation?,
) {
    suspend operator fun invoke() {
        ChatDetailViewModel.applyRefreshedConversation(viewModel, conversation)
    }
}
