package app.lists

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import phonebook.helpers.errorMessage
import phonebook.helpers.isBadUserInput

suspend fun CreateNewListViewModel.updateListName(name: String, id: String) {
    try {
        withContext(Dispatchers.IO) {
            mutableLoading.i(true)
            val customersAdded =
                listsRepository.renameList(id, name)
            mutableResult.i(customersAdded)
        }
    } catch (e: java.lang.Exception){
        // Bad user input is shown as an error message; any other exception is passed on through
        // mutableException.
        if (e.isBadUserInput()) {
            val errorMessage = e.errorMessage()
            mutableError.i(errorMessage)
        } else {
            mutableException.i(e)
        }
    } finally {
        // Clears loading whether the call succeeded or threw.
        mutableLoading.i(false)
    }
}
