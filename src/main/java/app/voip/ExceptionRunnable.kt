/*
 * When run, hands the stored exception to the callback.
 */
package app.voip

internal class ExceptionRunnable(
        private val error: Exception,
        private val callback: (Exception) -> Unit
) : Runnable {
  override fun run() {
    callback(error)
  }
}
