/*
 * Renames an existing list by id on the IO dispatcher, following the create path: loading, result,
 * error text and exception go to the same view model fields.
 */
package app.lists

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import phonebook.helpers.errorMessage
import phonebook.helpers.isBadUserInput

suspend fun CreateNewListViewModel.updateListName(name: String, id: String) {
    try {
        withContext(Dispatchers.IO) {
            mutableLoading.postValue(true)
            val customersAdded =
                listsRepository.renameList(id, name)
            mutableResult.postValue(customersAdded)
        }
    } catch (e: java.lang.Exception){
        if (e.isBadUserInput()) {
            val errorMessage = errorMessage(e)
            mutableError.postValue(errorMessage)
        } else {
            mutableException.postValue(e)
        }
    } finally {
        // Clears loading whether the rename succeeded or threw.
        mutableLoading.postValue(false)
    }
}
