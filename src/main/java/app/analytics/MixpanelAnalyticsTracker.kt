/*
 * Sends each AnalyticsTracker event to Mixpanel through one MixpanelAPI instance built from the
 * app context and the build-time project key. Most methods call track with a fixed event name and
 * no properties; the rest first build a JSONObject of properties. Identity takes two paths:
 * identify and resetIdentity change Mixpanel's own identity, while setUserId only fills a local
 * field that trackCallQualityIssue reads. The event name strings are what Mixpanel receives, so
 * changing one reports that event under a different name.
 */
package app.analytics

import android.content.Context
import com.mixpanel.android.mpmetrics.MixpanelAPI
import com.raltafen.chalkboard.BuildConfig
import com.raltafen.chalkboard.analytics.AnalyticsLogoutReason
import com.raltafen.chalkboard.analytics.AnalyticsLogoutSource
import org.json.JSONObject

class MixpanelAnalyticsTracker(context: Context) : AnalyticsTracker {

    /**
     * Obtained once per tracker instance; the key comes from BuildConfig, so the target project is
     * fixed when the app is built.
     */
    private val mixpanel: MixpanelAPI = MixpanelAPI.getInstance(context, BuildConfig.MIXPANEL_KEY, false)
    /**
     * Starts null and stays null until setUserId is called; within this class only
     * trackCallQualityIssue reads it.
     */
    private var userId: String? = null

    override fun logOnboardingCompleted() {
        mixpanel.track("completed_onboarding")
    }

    override fun logEncryptedPrefsError(message: String?) {
        // With org.json, putting a null value removes the key, so a null message still sends the
        // event but without an error_message property.
        mixpanel.track("encryptedSharedPreferencesError", JSONObject().apply {
            put("error_message", message)
        })
    }

    override fun logOfflineErrorFromAccountTrouble() {
        mixpanel.track("userWasOfflineErrorCoordinatorCalledFromAccountTrouble")
    }

    override fun resetIdentity() {
        mixpanel.apply {
            // Tracked before reset so this event still carries the outgoing distinct ID; after
            // reset Mixpanel starts a fresh anonymous identity for later events.
            track("resetting_identity")
            reset()
        }
    }

    override fun getDistinctId(): String? {
        return mixpanel.distinctId
    }

    override fun trackPaywallDisplayed(offerIdentifier: String) {
        mixpanel.track("paywall_displayed", JSONObject().apply { put("offering", offerIdentifier) })
    }

    override fun trackSendToCustomer() {
        mixpanel.track("send_to_customer")
    }

    override fun trackAppLoggedIn() {
        mixpanel.track("app_logged_in")
    }

    override fun trackSplashStuckContactUs() {
        mixpanel.track("android_app_stuck_in_splash_screen_user_clicked_contact_us")
    }

    override fun trackAutoReplySetupSkipped() {
        mixpanel.track("auto_reply_setup_skipped")
    }

    override fun trackUnexpectedLoginScreen() {
        mixpanel.track("unexpected_login_screen")
    }

    override fun trackPrivacyPolicyViewed() {
        mixpanel.track("privacy_policy")
    }

    override fun setUserId(userId: String?) {
        this.userId = userId
    }

    override fun trackRegisteredWithTwilio() {
        mixpanel.track("registeredWithTwilio")
    }

    override fun trackAutoReplyEdited() {
        mixpanel.track("edit_auto_reply")
    }

    override fun trackCallQualityIssue(callSid: String?, warning: String) {
        mixpanel.track("call_quality_issue", JSONObject().apply {
            put("callSID", callSid)
            // Reads the last value passed to setUserId; if none was set, or null was set, the
            // userID key is left out, and a null callSid is dropped the same way.
            put("userID", userId)
            put("warning", warning)
        })
    }

    override fun trackOfflineError() {
        mixpanel.track("userWasOfflineErrorCoordinator")
    }

    override fun trackSecondNumberSelected() {
        mixpanel.track("phone_number_selected")
    }

    override fun trackAutoReplyEnabledInSetup() {
        mixpanel.track("auto_reply_on_setup")
    }

    override fun trackTermsViewed() {
        mixpanel.track("terms_and_conditions")
    }

    override fun trackSplashStuck() {
        mixpanel.track("android_app_stuck_in_splash_screen")
    }

    override fun trackLogoutError(message: String?) {
        mixpanel.track("logoutError", JSONObject().apply {
            put("error_message", message)
        })
    }

    override fun trackCallFromCustomerDetail() {
        mixpanel.track("outgoing_call_customer_detail")
    }

    override fun trackPhonebookAccessRequested() {
        mixpanel.track("phonebook_access_requested")
    }

    override fun trackManageSubscription() {
        mixpanel.track("manage_subscription")
    }

    override fun trackOfflineViewModelFactory() {
        mixpanel.track("userWasOfflineViewModelFactory")
    }

    override fun trackLogout(reason: AnalyticsLogoutReason, source: AnalyticsLogoutSource?) {

        val properties = JSONObject().apply {
            put("reason", reason.text)
            // Example: a reason with source null yields properties holding only reason; with a
            // source given, both reason and source are sent.
            source?.let {
                put("source", it.text)
            }
        }

        mixpanel.track("app_logged_out", properties)
    }

    override fun trackFreeTrialStarted() {
        mixpanel.track("monthly_7_day_trial")
    }

    override fun trackCallFromDialer() {
        mixpanel.track("outgoing_call_dial_pad")
    }

    override fun trackSendToList() {
        mixpanel.track("send_to_list")
    }

    override fun trackPushNotificationOpened() {
        // The type property is always the literal PUSH; this method reports no other notification
        // type.
        mixpanel.track("opened_notification", JSONObject().apply { put("type", "PUSH") })
    }

    override fun identify(businessId: String) {
        // Unlike setUserId, this changes the Mixpanel distinct ID that later events are tied to.
        mixpanel.identify(businessId)
    }

    override fun trackCallFromChatView() {
        mixpanel.track("outgoing_call_chat_view")
    }

    override fun trackUnregisteredWithTwilio() {
        mixpanel.track("unregisteredWithTwilio")
    }

    override fun trackOfflineSplash() {
        mixpanel.track("userWasOfflineSplashActivity")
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
        // Each argument becomes a property under the same name as its parameter. Any of the seven
        // nullable ones that is null is dropped from the JSON, while code and type are always
        // present.
        mixpanel.track("errorPerformingActionWithFreshTokens", JSONObject().apply {
            put("code", code)
            put("message", message)
            put("type", type)
            put("error", error)
            put("errorDescription", errorDescription)
            put("errorUri", errorUri)
            put("oldAccessToken", oldAccessToken)
            put("oldRefreshToken", oldRefreshToken)
            put("newAccessToken", newAccessToken)
        })
    }
}
