/*
 * Marks the view model's current conversation as read through the chat repository, printing and
 * reporting any exception to DebugLog.
 */
package app.chatdetail

import logging.DebugLog

class MarkConversationRead(private val viewModel: ChatDetailViewModel) {
    suspend fun run() {
        try {
            val conversation = viewModel.conversationState.value
            // A null conversation or a hasUnreadMessages other than true skips the repository
            // call.
            if (conversation?.hasUnreadMessages == true) {
                viewModel.chatRepository.markConversationAsRead(conversation.id)
            }
        } catch (e: Exception) {
            e.printStackTrace()
            DebugLog.get().report(e)
        }
    }
}
