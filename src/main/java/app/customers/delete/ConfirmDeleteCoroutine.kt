/*
 * Passes customerId and deleteChats to createList on the IO dispatcher, then invalidates chats if
 * deleteChats is set; every path fires deleteSignal before reporting to the optional callback.
 */
package app.customers.delete

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun CustomerDeleteViewModel.confirmDelete() {
    try {
        withContext(Dispatchers.IO) {
            customersRepository.createList(customerId, deleteChats)
        }
    } catch (e: Exception) {
        deleteSignal.call()
        callback?.onFailure(e)
        // Returning here skips chat invalidation and the success report.
        return
    }
    try {
        if (deleteChats) {
            chatRepository.invalidate()
        }
        deleteSignal.call()
        callback?.onSuccess()
    } catch (e: Exception) {
        deleteSignal.call()
        callback?.onFailure(e)
    }
}
