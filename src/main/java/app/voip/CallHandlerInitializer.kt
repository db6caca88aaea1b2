package app.voip

class CallHandlerInitializer(
    private val handler: VoipCallHandler,
) {
    suspend fun initialize() {
        // Exceptions, cancellation included, are logged and never rethrown.
        try {
            handler.tokenHandler.execute(null)

        } catch (e: Exception) {
            DebugLog.instance.logException(e)
        }
    }

}
