/*
 * Deletes the view model's conversation through its repository, then posts deleteSignal on success
 * or errorSignal with the thrown exception.
 */
package app.chatdetail

class DeleteConversationJob(private val viewModel: ChatOptionsViewModel) {
    suspend fun run() {
        try {
            val conversation = viewModel.conversation ?: return
            viewModel.chatRepository.deleteConversation(conversation.id)
            viewModel.deleteSignal.setValue(Unit)
        } catch (e: Exception) {
            viewModel.errorSignal.setValue(e)
        }
    }
}
