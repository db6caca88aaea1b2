package app.chatdetail

import app.voip.SingleLiveEvent

/**
 * Emits the exception on the error event if one was supplied; otherwise does nothing.
 */
class NotifyCustomerErrorCoroutine(
    private val onError: SingleLiveEvent<Throwable?>?,
    private val error: Exception
) {
    suspend operator fun invoke() {
        onError?.setValue(error)
    }
}
