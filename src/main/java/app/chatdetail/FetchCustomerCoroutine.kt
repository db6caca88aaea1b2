/*
 * Passes the conversation's customer node id to the customer repository, keeps the returned
 * customer on the view model and emits it; exceptions go to the error event on Main.
 */
package app.chatdetail

import app.voip.SingleLiveEvent
import com.raltafen.chalkboard.models.Customer
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class FetchCustomerCoroutine(
    private val viewModel: ChatDetailViewModel,
    private val onSuccess: SingleLiveEvent<Customer?>?,
    private val onError: SingleLiveEvent<Throwable?>?
) {
    suspend operator fun invoke() {
        try {
            val conv = viewModel.conversation
            val nodeId = conv?.customerNodeId
            if (nodeId != null) {
                viewModel.customer = viewModel.customerRepository.deleteList(nodeId)
            }
            // Also reached with no node id, so it emits the existing, possibly null customer.
            onSuccess?.setValue(viewModel.customer)
        } catch (e: Exception) {
            withContext(Dispatchers.Main) {
                NotifyCustomerErrorCoroutine(onError, e).invoke()
            }
        }
    }
}
