/*
 * Suspends on the handler's recordAudio with false and returns its result.
 */
package app.voip

suspend fun unregisterWithTwilioContinuation(
        handler: TokenHandlerImpl
) = handler.recordAudio(false)
