/*
 * Looks up the current conversation and hands its messages to a callback on the main dispatcher.
 */
package app.chatdetail

import com.raltafen.chalkboard.models.ConversationMessage
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class LoadLastMessages(
        private val viewModel: ChatDetailViewModel,
        private val onMessages: (List<ConversationMessage>) -> Unit,
) {
    suspend fun run() {
        try {
            // An explicit conversationKey wins; otherwise the nodeId of the current
            // conversationSource value is used.
            val conversationKey = viewModel.conversationKey
                    ?: viewModel.conversationSource.value?.nodeId

            val customerPhoneNumber = viewModel.customerId
                    ?: viewModel.conversationSource.value?.phoneNumber

            // A key takes precedence, so the phone number is only used when no key is found; with
            // neither, conversation stays null.
            val conversation = when {
                conversationKey != null -> viewModel.chatRepository.fetchConversation(conversationKey)
                customerPhoneNumber != null -> viewModel.chatRepository.fetchConversationForPhoneNumber(customerPhoneNumber)
                else -> null
            }

            withContext(Dispatchers.Main) {
                // With no conversation found, getMessages is called with an empty id, and it runs
                // on the main dispatcher too.
                val messages = viewModel.chatRepository.getMessages(conversation?.id ?: "")
                onMessages(messages)
            }
        } catch (e: Exception) {
            // Failures are ignored.
        }
    }
}
