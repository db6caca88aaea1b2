package app.listdetails

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Loads the list's members again from the first page (when the screen resumes), showing the
 * loader meanwhile and publishing the page through the view model's results handler.
 */
class RefetchCoroutine(private val viewModel: ListDetailsViewModel) {

  suspend fun run() {
    viewModel.pageLoading.value = true
    try {
      withContext(Dispatchers.IO) {
        viewModel.resultsHandler(viewModel.repository.refetchLists(false))
      }
    } catch (e: Exception) {
      viewModel.errors.setValue(e)
    } finally {
      viewModel.pageLoading.value = false
    }
  }
}
