/*
 * Loads the auto-reply text for one type by running the text worker on the IO dispatcher. It
 * records any exception in the dialog model's errors and clears loading whether or not the load
 * succeeded.
 */
package app.autoreply

import com.raltafen.chalkboard.ui.main.settings.autoreply.AutoReplyTextDialogViewModel
import com.raltafen.chalkboard.ui.main.settings.autoreply.AutoReplyType
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Fetches auto-reply text.
 */
internal class FetchAutoReplyText(private val model: AutoReplyTextDialogViewModel, private val type: AutoReplyType) {
  suspend fun run() {
    try {
      withContext(Dispatchers.IO) {
        FetchAutoReplyTextWorker(model, type).run()
      }
    } catch (exception: Exception) {
      model.errors.value = exception
    } finally {
      model.loading.value = false
    }
  }
}
