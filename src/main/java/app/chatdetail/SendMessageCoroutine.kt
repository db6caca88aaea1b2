/*
 * Sends the current draft as a chat message through one of three routes: an existing conversation,
 * a new conversation by the customer's first contact, or a new conversation addressed to
 * customerId. Each route sets isLoadingNextPage on the main dispatcher around its repository call.
 * On success it updates state and analytics on Main; on failure it posts the exception to
 * generalError.
 */
package app.chatdetail

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun ChatDetailViewModel.sendMessage() {
    // A null draft ends the call before any loading flag or state is touched.
    val message = draftText ?: return
    val conv = conversationState.value
    val customer = customer
    // Branches are tried in order, so an existing conversation is used even when a contact or
    // customerId is also set. If none match, nothing happens.
    when {
        conv != null -> {
            try {
                withContext(Dispatchers.Main) { isLoadingNextPage.value = true }
                chatRepository.sendMessage(conv.id, message, null)
                withContext(Dispatchers.Main) {
                    // Reads conversationState again on Main rather than reusing conv, so messages
                    // come from whichever conversation is current at that point.
                    conversationState.value?.let {
                        messages.value = chatRepository.getMessages(it.id)
                    }
                    refreshMessages(false)
                    isSending = true
                    productAnalytics.trackSendToCustomer()
                }
            } catch (e: Exception) {
                withContext(Dispatchers.Main) { generalError.value = e }
            } finally {
                // Runs whether the send succeeded or threw, so the loading flag is cleared in both
                // cases.
                withContext(Dispatchers.Main) { isLoadingNextPage.value = false }
            }
        }

        customer?.customerContacts?.getOrNull(0)?.id != null -> {
            val customerContact = customer?.customerContacts?.getOrNull(0)?.id ?: ""
            try {
                withContext(Dispatchers.Main) { isLoadingNextPage.value = true }
                val updatedConv =
                    chatRepository.createNewConversationByCustomer(customerContact, message)
                withContext(Dispatchers.Main) {
                    // Applies the conversation the repository returned instead of reloading
                    // messages directly as the first branch does.
                    applyRefreshedConversation(updatedConv)
                    refreshMessages(false)
                    isSending = true
                    productAnalytics.trackSendToCustomer()
                }
            } catch (e: Exception) {
                withContext(Dispatchers.Main) { generalError.value = e }
            } finally {
                withContext(Dispatchers.Main) { isLoadingNextPage.value = false }
            }

        }

        customerId != null -> {
            try {
                withContext(Dispatchers.Main) { isLoadingNextPage.value = true }
                val updatedConv =
                    chatRepository.createNewConversationByPhoneNumber(body = message, to = customerId!!, attachments = null)
                withContext(Dispatchers.Main) {
                    applyRefreshedConversation(updatedConv)
                    refreshMessages(false)
                    isSending = true
                    productAnalytics.trackSendToCustomer()
                }
            } catch (e: Exception) {
                withContext(Dispatchers.Main) { generalError.value = e }
            } finally {
                withContext(Dispatchers.Main) { isLoadingNextPage.value = false }
            }
        }
    }
}
