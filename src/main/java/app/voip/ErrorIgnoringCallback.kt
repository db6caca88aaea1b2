package app.voip

/**
 * Callback for failures that are dropped; every throwable is discarded.
 */
object ErrorIgnoringCallback : (Throwable) -> Unit {
  override fun invoke(error: Throwable) {
    // Errors are ignored.
  }
}
