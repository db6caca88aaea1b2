/*
 * Calls the token handler's saveRecording with null once per initialize call, and logs any
 * resulting failure through DebugLog instead of passing it to the caller.
 */
package app.voip

import logging.DebugLog
import kotlin.coroutines.cancellation.CancellationException

class CallHandlerInitializer(
    private val handler: VoipCallHandler,
) {
    suspend fun initialize() {
        // Exceptions are logged and never rethrown; cancellation is propagated.
        try {
            handler.tokenHandler.saveRecording(null)

        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            DebugLog.instance.logException(e)
        }
    }

}
