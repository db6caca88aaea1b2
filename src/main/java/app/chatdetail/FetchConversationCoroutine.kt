package app.chatdetail

import com.raltafen.chalkboard.models.Conversation
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Loads the conversation off Main and applies it there, and reports any failure there too. The
 * loading flag is always cleared in finally.
 */
class FetchConversationCoroutine(
    private val viewModel: ChatDetailViewModel,
) {
    suspend operator fun invoke() {
        try {
            // signal loading to show UI
            withContext(Dispatchers.Main) {
                SetLoadingTrueCoroutine(viewModel).invoke()
            }

            // perform fetch
            val conversation = loadConversation()

            // apply conversation state on Main
            withContext(Dispatchers.Main) {
                ApplyConversationCoroutine(viewModel, conversation).invoke()
            }
        } catch (e: Exception) {
            // notify error on Main
            withContext(Dispatchers.Main) {
                ReportErrorCoroutine(viewModel, e).invoke()
            }
        } finally {
            // clear loading on Main
            withContext(Dispatchers.Main) {
                // This runs after success and after a caught error, so the loading indicator never
                // stays on.
                SetLoadingFalseCoroutine(viewModel).invoke()
            }
        }
    }

    /**
     * Picks a source only while no conversation state exists. A customer with no key uses its
     * first contact id. With no customer, the key is used, or else customerId. Otherwise the
     * current state is returned, which may be null.
     */
    private suspend fun loadConversation(): Conversation? {
        // Read the key once so every branch sees the same value
        val convKey = viewModel.conversationKey
        val repo = viewModel.chatRepository

        if (viewModel.conversationState.value == null) {
            // if customer exists and no key, fetch details using contact id
            viewModel.customer?.let { customer ->
                if (convKey == null) {
                    // Falls back to an empty id when the customer has no contacts.
                    val contactId =
                        customer.customerContacts?.getOrNull(0)?.id ?: ""
                    return repo.findConversation(contactId)
                }
            }
        }

        if (viewModel.conversationState.value == null &&
            viewModel.customer == null &&
            convKey != null
        ) {
            return repo.fetchConversation(convKey)
        }

        if (viewModel.conversationState.value == null &&
            viewModel.customer == null &&
            convKey == null
        ) {
            // copy into a local so the null check and the call see the same value
            val customerId = viewModel.customerId
            if (customerId != null) {
                return repo.fetchConversationForPhoneNumber(customerId)
            }
        }

        // fall back to the existing conversation state
        return viewModel.conversationState.value
    }
}
