/*
 * Deletes one conversation message through the view model's repository and then posts a refresh
 * event; any exception is posted to the error events instead of propagating.
 */
package app.chat.viewer

class DeleteConversationMessageCoroutine(
    private val viewModel: ViewerViewModel,
    private val conversationId: String
) {
    suspend fun run() {
        try {
            viewModel.chatRepository.deleteConversationMessage(conversationId)
            viewModel.refreshEvents.postValue(Unit)
        } catch (error: Exception) {
            viewModel.errorEvents.postValue(error)
        }
    }
}
