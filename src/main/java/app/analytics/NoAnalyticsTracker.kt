/*
 * Stands in for the Mixpanel tracker by writing a debug line to the Android log under the tag
 * NoAnalytics instead of sending anything. The logged text is its own short label and often
 * differs from the Mixpanel event name. For example, trackSendToCustomer logs
 * sendMessageToCustomer, not send_to_customer, so log searches must use these labels. Five methods
 * write nothing at all, and most arguments are dropped; only trackPaywallDisplayed and identify
 * put an argument into the log line. It holds no state, so calls may come in any order.
 */
package app.analytics

import android.util.Log
import com.raltafen.chalkboard.analytics.AnalyticsLogoutReason
import com.raltafen.chalkboard.analytics.AnalyticsLogoutSource

class NoAnalyticsTracker : AnalyticsTracker {

    override fun logOnboardingCompleted() {
        Log.d("NoAnalytics", "completedOnboarding")
    }
    override fun logEncryptedPrefsError(message: String?) {
        // The message argument is not logged; only the fixed label appears.
        Log.d("NoAnalytics", "encryptedSharedPreferencesError")
    }
    override fun logOfflineErrorFromAccountTrouble() {
        Log.d("NoAnalytics", "userWasOfflineErrorCoordinatorCalledFromAccountTrouble")
    }
    override fun resetIdentity() {
        Log.d("NoAnalytics", "resetIdentity")
    }
    override fun getDistinctId(): String? {
        // Callers of getDistinctId must handle null whenever this tracker is in use.
        return null // No-op: no distinct ID is available
    }
    override fun trackPaywallDisplayed(offerIdentifier: String) {
        Log.d("NoAnalytics", "paywallDisplayed $offerIdentifier")
    }
    override fun trackSendToCustomer() {
        Log.d("NoAnalytics", "sendMessageToCustomer")
    }
    /**
     * Unlike most methods here this writes nothing, so a login leaves no line in the log.
     */
    override fun trackAppLoggedIn() {
        // No-op
    }
    override fun trackSplashStuckContactUs() {
        Log.d("NoAnalytics", "stuckInSplashScreenUserClickedContactUs")
    }
    override fun trackAutoReplySetupSkipped() {
        Log.d("NoAnalytics", "autoReplySkippedDuringSetup")
    }
    override fun trackUnexpectedLoginScreen() {
        // No-op
    }
    override fun trackPrivacyPolicyViewed() {
        Log.d("NoAnalytics", "viewPrivacyPolicy")
    }
    /**
     * Nothing is stored, so there is no user ID for any later call to read.
     */
    override fun setUserId(userId: String?) {
        // No-op
    }
    override fun trackRegisteredWithTwilio() {
        Log.d("NoAnalytics", "registeredWithTwilio")
    }
    override fun trackAutoReplyEdited() {
        Log.d("NoAnalytics", "autoReplyTextEdited")
    }
    /**
     * Call quality issues leave no log line, and callSid and warning are discarded.
     */
    override fun trackCallQualityIssue(callSid: String?, warning: String) {
        // No-op
    }
    override fun trackOfflineError() {
        Log.d("NoAnalytics", "userWasOfflineErrorCoordinator")
    }
    override fun trackSecondNumberSelected() {
        Log.d("NoAnalytics", "secondNumberSelected")
    }
    override fun trackAutoReplyEnabledInSetup() {
        Log.d("NoAnalytics", "autoReplySwitchedOnDuringSetup")
    }
    override fun trackTermsViewed() {
        Log.d("NoAnalytics", "viewTermsAndConditions")
    }
    override fun trackSplashStuck() {
        Log.d("NoAnalytics", "stuckInSplashScreen")
    }
    override fun trackLogoutError(message: String?) {
        Log.d("NoAnalytics", "logoutError")
    }
    override fun trackCallFromCustomerDetail() {
        Log.d("NoAnalytics", "madeCallFromCustomerDetail")
    }
    override fun trackPhonebookAccessRequested() {
        Log.d("NoAnalytics", "phonebookAccessRequested")
    }
    override fun trackManageSubscription() {
        Log.d("NoAnalytics", "manageSubscription")
    }
    override fun trackOfflineViewModelFactory() {
        Log.d("NoAnalytics", "userWasOfflineViewModelFactory")
    }
    /**
     * Logout reason and source are discarded and no log line is written.
     */
    override fun trackLogout(reason: AnalyticsLogoutReason, source: AnalyticsLogoutSource?) {
        // No-op
    }
    override fun trackFreeTrialStarted() {
        Log.d("NoAnalytics", "startFreeTrial")
    }
    override fun trackCallFromDialer() {
        Log.d("NoAnalytics", "madeCallFromDialer")
    }
    override fun trackSendToList() {
        Log.d("NoAnalytics", "sendMessageToList")
    }
    override fun trackPushNotificationOpened() {
        Log.d("NoAnalytics", "openedPushNotification")
    }
    override fun identify(businessId: String) {
        // Puts the business ID into the log line, so identify("42") logs identify businessId=42.
        Log.d("NoAnalytics", "identify businessId=$businessId")
    }
    override fun trackCallFromChatView() {
        Log.d("NoAnalytics", "madeCallFromChatView")
    }
    override fun trackUnregisteredWithTwilio() {
        Log.d("NoAnalytics", "unregisteredWithTwilio")
    }
    override fun trackOfflineSplash() {
        Log.d("NoAnalytics", "userWasOfflineSplashActivity")
    }
    override fun trackFreshTokenError(
        code: String,
        message: String?,
        type: String,
        error: String?,
        errorDescription: String?,
        errorUri: String?,
        oldAccessToken: String?,
        oldRefreshToken: String?,
        newAccessToken: String?
    ) {
        // None of the nine arguments, token values included, reach the log; only the event label
        // is written.
        Log.d("NoAnalytics", "errorPerformingActionWithFreshTokens")
    }
}
