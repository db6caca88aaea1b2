package app.voip

import logging.DebugLog

class CallHandlerInitializer(
    private val handler: VoipCallHandler,
) {
    suspend fun initialize() {
        // Exceptions, cancellation included, are logged and never rethrown.
        try {
            handler.tokenHandler.saveRecording(null)

        } catch (e: Exception) {
            DebugLog.instance.logException(e)
        }
    }

}
