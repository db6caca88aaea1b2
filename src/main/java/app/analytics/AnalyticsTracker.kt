/*
 * Declares the analytics events the app can report. It also declares identity calls (identify,
 * setUserId, resetIdentity, getDistinctId) that decide which user later events are attributed to.
 * The implementations here either send events to Mixpanel or write them to the Android log, so
 * callers can swap one for the other without changing any call.
 */
package app.analytics

import com.raltafen.chalkboard.analytics.AnalyticsLogoutReason
import com.raltafen.chalkboard.analytics.AnalyticsLogoutSource

interface AnalyticsTracker {

    fun logOnboardingCompleted()
    fun logEncryptedPrefsError(message: String?)
    fun logOfflineErrorFromAccountTrouble()
    fun resetIdentity()
    /**
     * Nullable because an implementation may have no identity to give; the log-only tracker
     * returns null here.
     */
    fun getDistinctId(): String?
    fun trackPaywallDisplayed(offerIdentifier: String)
    fun trackSendToCustomer()
    fun trackAppLoggedIn()
    fun trackSplashStuckContactUs()
    fun trackAutoReplySetupSkipped()
    fun trackUnexpectedLoginScreen()
    fun trackPrivacyPolicyViewed()
    /**
     * In the Mixpanel tracker this value is only kept in a local field and attached to call
     * quality events, while identify below is what sets the Mixpanel identity.
     */
    fun setUserId(userId: String?)
    fun trackRegisteredWithTwilio()
    fun trackAutoReplyEdited()
    fun trackCallQualityIssue(callSid: String?, warning: String)
    fun trackOfflineError()
    fun trackSecondNumberSelected()
    fun trackAutoReplyEnabledInSetup()
    fun trackTermsViewed()
    fun trackSplashStuck()
    fun trackLogoutError(message: String?)
    fun trackCallFromCustomerDetail()
    fun trackPhonebookAccessRequested()
    fun trackManageSubscription()
    fun trackOfflineViewModelFactory()
    fun trackLogout(reason: AnalyticsLogoutReason, source: AnalyticsLogoutSource?)
    fun trackFreeTrialStarted()
    fun trackCallFromDialer()
    fun trackSendToList()
    fun trackPushNotificationOpened()
    fun identify(businessId: String)
    fun trackCallFromChatView()
    fun trackUnregisteredWithTwilio()
    fun trackOfflineSplash()
    /**
     * Only code and type are non-null; every other detail is nullable, and the Mixpanel tracker
     * leaves null ones out of the event it sends.
     */
    fun trackFreshTokenError(
        code: String,
        message: String?,
        type: String,
        error: String?,
        errorDescription: String?,
        errorUri: String?,
        oldAccessToken: String?,
        oldRefreshToken: String?,
        newAccessToken: String?
    )
}
