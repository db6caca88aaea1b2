/*
 * Runs the settings worker on the view model's dispatcher and stores any exception in error.
 */
package app.autoreply

import kotlinx.coroutines.withContext

/**
 * Fetches settings.
 */
internal class FetchAutoReplySettings(private val viewModel: AutoReplyViewModel) {
  suspend fun run() {
    try {
      withContext(viewModel.dispatcher) {
        FetchAutoReplySettingsWorker(viewModel).run()
      }
    } catch (exception: Exception) {
      viewModel.error.value = exception
    } finally {
      // Clears the saving flags after success or failure, undoing the true values the worker posts
      // before its query.
      viewModel.missedCallSaving.postValue(false)
      viewModel.outOfHoursSaving.postValue(false)
    }
  }
}
