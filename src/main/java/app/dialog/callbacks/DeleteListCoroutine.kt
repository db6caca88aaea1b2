/*
 * Deletes the view model's list on the IO dispatcher and posts loading, completion or error
 * events; the finally block posts loading false on every path.
 */
package app.dialog.callbacks

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun DeleteListCoroutine(viewModel: ConfirmDeleteListViewModel) {
    try {
        withContext(Dispatchers.IO) {
            viewModel.loadingState.postValue(true)
            viewModel.listsRepository.deleteList(viewModel.list.id)
            viewModel.deleteCompleted.postValue(Unit)
        }
    } catch (error: Exception) {
        viewModel.errorEvent.postValue(error)
    } finally {
        viewModel.loadingState.postValue(false)
    }
}
