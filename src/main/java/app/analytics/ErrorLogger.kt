/*
 * Declares a broad error and diagnostics reporting contract. It covers lifecycle pairs
 * (initialize/shutdown, startSession/endSession, setUp/tearDown), reporting switches, user and tag
 * context, and many ways to record messages, exceptions and events. Nothing in the interface
 * forces initialize or startSession to run before a logging method, so any ordering rule lives in
 * the implementation. Almost every argument is nullable, so implementations must accept null
 * messages, tags and throwables.
 */
package app.analytics

interface ErrorLogger {

    fun initialize()

    fun logMessageWithTag(tag: String?, message: String?)

    fun shutdown()

    fun startSession()

    fun endSession()

    fun logException(e: Exception?)

    fun logErrorWithCause(message: String?, cause: Throwable?)

    fun logMessage(message: String?)

    fun setUserName(userName: String?)

    fun flush()

    fun logNonFatal(e: Exception?)

    /**
     * logError, logErrorMessage and the warning and timestamp of logWarningWithTimestamp are among
     * the few non-null String parameters, so callers must supply a value for them.
     */
    fun logError(error: String)

    fun enableReporting()

    fun disableReporting()

    fun pauseReporting()

    fun resumeReporting()

    fun logThrowable(tag: String?, throwable: Throwable?)

    fun logEvent(name: String?, message: String?, flag: Boolean)

    fun logCrashKey(key: String?)

    fun recordIllegalState(exception: IllegalStateException?)

    fun resetReporting()

    fun logWarningWithTimestamp(message: String?, warning: String, timestamp: String)

    fun setTag(tag: String?)

    fun clearUserName()

    fun clearTags()

    fun sendPendingReports()

    fun discardPendingReports()

    fun logWarningMessage(message: String?)

    fun reportThrowable(throwable: Throwable?, tag: String?, message: String?, flag: Boolean)

    fun flushPending()

    fun logErrorMessage(errorMessage: String)

    fun checkForCrashes()

    fun recordThrowable(throwable: Throwable?, tag: String?, message: String?, flag: Boolean)

    fun recordException(exception: Exception?)

    fun logDebug(message: String?)

    fun clearContext()

    fun onAppResume()

    fun clearBreadcrumbs()

    fun clearState()

    fun logInfo(message: String?)

    fun logFatal(e: Throwable?)

    fun logCaughtException(exception: Exception?)

    fun reportFatal(throwable: Throwable?)

    fun reportNonFatal(exception: Exception?)

    fun resetSession()

    fun reportException(exception: Exception?)

    fun recordCheckpoint()

    fun recordHeartbeat()

    fun recordEvent(eventName: String?, eventData: String?, flag: Boolean)

    fun setUp()

    fun tearDown()

    /**
     * Tokens arrive as plain nullable Strings, so each implementation alone decides whether any of
     * their values is recorded.
     */
    fun logRefreshTokenChanged(token: String?, refreshToken: String?, isAuthenticated: Boolean)

    fun checkIntegrity()

    fun logStringDecryptFailure(error: Exception?)
}
