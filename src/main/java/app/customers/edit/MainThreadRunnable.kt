package app.customers.edit

/**
 * Runs [action]; posted to the main looper by [ImeActionHandler].
 */
class MainThreadRunnable(
    val action: () -> Unit
) : Runnable {
    /**
     * Runs on the thread of the handler it was posted to.
     */
    override fun run() = action()
}
