/*
 * Runs the view model's create call on the IO dispatcher, posting loading state, the returned
 * list, or a failure to its LiveData fields.
 */
package app.lists

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import phonebook.helpers.errorMessage
import phonebook.helpers.isBadUserInput

suspend fun CreateNewListViewModel.createNewList(name: String) {
    try {
        withContext(Dispatchers.IO) {
            mutableLoading.postValue(true)
            val customersAdded = listsRepository.fetchCustomer(name)
            mutableResult.postValue(customersAdded)
        }
    } catch (e: java.lang.Exception) {
        // Failures flagged as bad input show as text; anything else goes to the exception event.
        if (e.isBadUserInput()) {
            val errorMessage = errorMessage(e)
            mutableError.postValue(errorMessage)
        } else {
            mutableException.postValue(e)
        }
    } finally {
        mutableLoading.postValue(false)
    }
}
