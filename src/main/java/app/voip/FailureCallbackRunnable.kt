/*
 * Runs a recording failure: a CancellationException deletes the last recording through
 * AudioRecorderUtils, and any other exception is passed to onFailure.
 */
package app.voip

import java.util.concurrent.CancellationException

class FailureCallbackRunnable(
    private val exception: Exception,
    private val onFailure: (Exception) -> Unit
) : Runnable {
    override fun run() {
        if (exception is CancellationException) {
            AudioRecorderUtils.deleteLastRecording(ErrorIgnoringCallback)
        } else {
            onFailure(exception)
        }
    }
}
