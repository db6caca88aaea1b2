/*
 * Runs the confirmation dialog's send work on the IO dispatcher. It posts loading and the returned
 * count to the view model and routes any exception to its error event.
 */
package app.chat

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class SendMessageCoroutine(
    private val viewModel: SendToListConfirmationDialogViewModel
) {
    suspend fun sendMessage() {
        try {
            withContext(Dispatchers.IO) {
                Sender(viewModel).send()
            }
        } catch (ex: Exception) {
            // Execution is back on the calling coroutine's dispatcher after withContext, the main
            // one when launched from viewModelScope, so value is set directly. Sender uses
            // postValue because it runs on IO.
            viewModel.mutableError.value = ex
        }
    }

    class Sender(
        private val viewModel: SendToListConfirmationDialogViewModel
    ) {
        suspend fun send() {
            viewModel.productAnalytics.trackSendToList()
            viewModel.mutableLoading.postValue(true)
            val result = viewModel.listsRepository.getCustomerListCount(viewModel.list.id, viewModel.message)
            viewModel.chatRepository.invalidate()
            viewModel.mutableSentCount.postValue(result)
        }
    }
}
