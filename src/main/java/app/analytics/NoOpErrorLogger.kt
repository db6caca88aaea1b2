/*
 * Implements every ErrorLogger method with an empty body, so error reporting is switched off
 * wherever this class is supplied as the ErrorLogger. It keeps no state and calls nothing.
 * Lifecycle methods such as initialize, startSession or setUp therefore need not come before any
 * logging call, and each call returns at once. All arguments, null ones included, are ignored, so
 * bad input cannot make a call fail.
 */
package app.analytics

class NoOpErrorLogger : ErrorLogger {

    /**
     * No setup happens here, so skipping this call changes nothing for later calls.
     */
    override fun initialize() {
    }

    override fun logMessageWithTag(tag: String?, message: String?) {
    }

    override fun shutdown() {
    }

    override fun startSession() {
    }

    override fun endSession() {
    }

    override fun logException(e: Exception?) {
    }

    override fun logErrorWithCause(message: String?, cause: Throwable?) {
    }

    override fun logMessage(message: String?) {
    }

    override fun setUserName(userName: String?) {
    }

    override fun flush() {
    }

    override fun logNonFatal(e: Exception?) {
    }

    override fun logError(error: String) {
    }

    override fun enableReporting() {
    }

    override fun disableReporting() {
    }

    override fun pauseReporting() {
    }

    override fun resumeReporting() {
    }

    override fun logThrowable(tag: String?, throwable: Throwable?) {
    }

    override fun logEvent(name: String?, message: String?, flag: Boolean) {
    }

    override fun logCrashKey(key: String?) {
    }

    override fun recordIllegalState(exception: IllegalStateException?) {
    }

    override fun resetReporting() {
    }

    override fun logWarningWithTimestamp(message: String?, warning: String, timestamp: String) {
    }

    override fun setTag(tag: String?) {
    }

    override fun clearUserName() {
    }

    override fun clearTags() {
    }

    /**
     * This class never queues a report, so sending or discarding pending reports has nothing to
     * act on.
     */
    override fun sendPendingReports() {
    }

    override fun discardPendingReports() {
    }

    override fun logWarningMessage(message: String?) {
    }

    override fun reportThrowable(throwable: Throwable?, tag: String?, message: String?, flag: Boolean) {
    }

    override fun flushPending() {
    }

    override fun logErrorMessage(errorMessage: String) {
    }

    override fun checkForCrashes() {
    }

    override fun recordThrowable(throwable: Throwable?, tag: String?, message: String?, flag: Boolean) {
    }

    override fun recordException(exception: Exception?) {
    }

    override fun logDebug(message: String?) {
    }

    override fun clearContext() {
    }

    override fun onAppResume() {
    }

    override fun clearBreadcrumbs() {
    }

    override fun clearState() {
    }

    override fun logInfo(message: String?) {
    }

    /**
     * Even fatal throwables are dropped without being recorded or rethrown, and the caller carries
     * on as if logging succeeded.
     */
    override fun logFatal(e: Throwable?) {
    }

    override fun logCaughtException(exception: Exception?) {
    }

    override fun reportFatal(throwable: Throwable?) {
    }

    override fun reportNonFatal(exception: Exception?) {
    }

    override fun resetSession() {
    }

    override fun reportException(exception: Exception?) {
    }

    override fun recordCheckpoint() {
    }

    override fun recordHeartbeat() {
    }

    override fun recordEvent(eventName: String?, eventData: String?, flag: Boolean) {
    }

    override fun setUp() {
    }

    override fun tearDown() {
    }

    /**
     * The token and refresh token values are discarded along with the flag.
     */
    override fun logRefreshTokenChanged(token: String?, refreshToken: String?, isAuthenticated: Boolean) {
    }

    override fun checkIntegrity() {
    }

    /**
     * Decrypt failures passed here are dropped like every other report.
     */
    override fun logStringDecryptFailure(error: Exception?) {
    }
}
