/*
 * Maps calls on an error-logging interface to Firebase Analytics events. Each override picks a
 * fixed event name and, where it takes arguments, pairs them with parameter keys, then hands
 * everything to logEventWithParams. That method builds a Bundle from an optional error message and
 * the key/value pairs, and sends it through the one FirebaseAnalytics instance the class holds.
 * Several overrides do nothing, and setUserName only sets the user ID, so not every call produces
 * an event. No call order is needed, because each event stands alone.
 */
package app.analytics

import android.content.Context
import android.os.Bundle
import com.google.firebase.analytics.FirebaseAnalytics

/**
 * Implements ErrorLogger. Every override except the no-op ones and setUserName ends up in
 * logEventWithParams.
 */
class FirebaseAnalyticsLogger(context: Context) : ErrorLogger {
    /**
     * Obtained once per logger from the passed context. Every event and the user ID go through
     * this instance.
     */
    private val firebaseAnalytics = FirebaseAnalytics.getInstance(context)

    /**
     * Sends the message under the key token_starting. A null message is stored as a null value,
     * which still makes the Bundle non-empty.
     */
    override fun logMessage(message: String?) {
        logEventWithParams(
            eventName = "firebase_delegate_received_push_token",
            params = listOf("token_starting" to message)
        )
    }

    /**
     * Sends token and callerId under access_token_starting and device_token_starting, in that
     * order.
     */
    override fun logMessageWithTag(token: String?, callerId: String?) {
        logEventWithParams(
            eventName = "voip_register_with_twilio_start",
            params = listOf(
                "access_token_starting" to token,
                "device_token_starting" to callerId
            )
        )
    }

    /**
     * Sends the session ID under call_sid, the same key used by every call-session override below.
     */
    override fun setTag(callSessionId: String?) {
        logEventWithParams(
            eventName = "voip_twilio_call_reconnecting",
            params = listOf("call_sid" to callSessionId)
        )
    }

    /**
     * Sends an event with no error and no parameters, so logEventWithParams passes a null Bundle.
     */
    override fun clearTags() = logEventWithParams(eventName = "unexpected_login_screen")

    // The members below send no Firebase event of their own.
    override fun startSession() = Unit

    override fun logNonFatal(e: Exception?) = Unit

    override fun recordCheckpoint() = Unit

    override fun recordHeartbeat() = Unit

    override fun recordEvent(eventName: String?, eventData: String?, flag: Boolean) = Unit

    /**
     * Sets the Firebase user ID directly instead of logging an event, so no Bundle is built.
     */
    override fun setUserName(name: String?) {
        firebaseAnalytics.setUserId(name)
    }

    override fun clearUserName() =
        logEventWithParams(eventName = "apollo_interceptor_unauthenticated_response")

    override fun resetSession() =
        logEventWithParams(eventName = "voip_pushkit_incoming_push_received")

    override fun endSession() = logEventWithParams(eventName = "voip_register_with_twilio_not_required")

    /**
     * Only the error's localized message is sent, under the key error. The exception type and
     * stack trace are not included.
     */
    override fun recordException(error: Exception?) =
        logEventWithParams(eventName = "firebase_installation_id_delete_error", error = error)

    override fun checkForCrashes() = logEventWithParams(eventName = "push_token_bg_refresh_failure")

    override fun clearBreadcrumbs() =
        logEventWithParams(eventName = "root_coord_in_call_ui_displayed")

    override fun sendPendingReports() =
        logEventWithParams(eventName = "voip_register_with_twilio_success")

    override fun discardPendingReports() =
        logEventWithParams(eventName = "cred_data_store_refresh_token_no_auth_state")

    override fun flushPending() =
        logEventWithParams(eventName = "voip_register_with_twilio_no_device_token")

    override fun enableReporting() =
        logEventWithParams(eventName = "voip_register_client_id_exists")

    override fun disableReporting() =
        logEventWithParams(eventName = "voip_callkit_perform_end_call")

    override fun initialize() =
        logEventWithParams(eventName = "voip_creds_invalidated_refresh_retry")

    override fun resetReporting() =
        logEventWithParams(eventName = "voip_callkit_perform_start_call")

    override fun flush() = logEventWithParams(eventName = "voip_register_with_twilio_no_access_token")

    override fun shutdown() =
        logEventWithParams(eventName = "push_token_update_mutation_success")

    override fun pauseReporting() = logEventWithParams(eventName = "voip_refresh_access_token_success")

    override fun resumeReporting() =
        logEventWithParams(eventName = "voip_creds_invalidated_no_device_token")

    override fun clearContext() =
        logEventWithParams(eventName = "push_token_does_not_exist")

    override fun clearState() =
        logEventWithParams(eventName = "voip_callkit_perform_answer_call")

    override fun logException(error: Exception?) =
        logEventWithParams(eventName = "firebase_installation_id_error", error = error)

    override fun setUp() =
        logEventWithParams(eventName = "root_coord_in_call_ui_dismissed")

    override fun tearDown() = logEventWithParams(eventName = "voip_unregister")

    /**
     * The Boolean is sent as the string true or false, because every parameter goes into the
     * Bundle as a String.
     */
    override fun logEvent(token: String?, refreshToken: String?, isAuthenticated: Boolean) {
        logEventWithParams(
            eventName = "cred_data_store_refresh_token_unchanged",
            params = listOf(
                "access_token_starting" to token,
                "refresh_token_starting" to refreshToken,
                "is_currently_authenticated" to isAuthenticated.toString()
            )
        )
    }

    /**
     * Uses the same three keys as logEvent above but a different event name, so the two can be
     * told apart in analytics.
     */
    override fun logRefreshTokenChanged(
        token: String?,
        refreshToken: String?,
        isAuthenticated: Boolean
    ) {
        logEventWithParams(
            eventName = "cred_data_store_refresh_token_changed",
            params = listOf(
                "access_token_starting" to token,
                "refresh_token_starting" to refreshToken,
                "is_currently_authenticated" to isAuthenticated.toString()
            )
        )
    }

    /**
     * Passes the event name by position. The message is non-null here, so error_message always has
     * a value.
     */
    override fun logErrorMessage(message: String) {
        logEventWithParams(
            "auth_service_token_exchange_failed",
            params = listOf("error_message" to message)
        )
    }

    override fun reportException(error: Exception?) =
        logEventWithParams(eventName = "push_token_update_mutation_failure", error = error)

    /**
     * The error message and call_sid go into one Bundle. If error is null, only call_sid is
     * present.
     */
    override fun logThrowable(
        callSessionId: String?,
        error: Throwable?
    ) = logEventWithParams(
        eventName = "voip_twilio_call_did_disconnect",
        error = error,
        params = listOf("call_sid" to callSessionId)
    )

    override fun logErrorWithCause(
        callSessionId: String?,
        error: Throwable?
    ) = logEventWithParams(
        eventName = "voip_twilio_call_did_fail_to_connect",
        error = error,
        params = listOf("call_sid" to callSessionId)
    )

    override fun checkIntegrity() = logEventWithParams(eventName = "push_token_bg_refresh_success")

    override fun logWarningMessage(callSessionId: String?) =
        logEventWithParams(
            eventName = "voip_twilio_call_did_connect",
            params = listOf("call_sid" to callSessionId)
        )

    /**
     * Sends three parameters. warning and timestamp are non-null Strings passed as given, and the
     * timestamp is not parsed.
     */
    override fun logWarningWithTimestamp(
        callSessionId: String?,
        warning: String,
        timestamp: String
    ) {
        logEventWithParams(
            eventName = "voip_twilio_call_quality_warning",
            params = listOf(
                "call_sid" to callSessionId,
                "warning" to warning,
                "timestamp" to timestamp
            )
        )
    }

    override fun logDebug(callSessionId: String?) =
        logEventWithParams(
            eventName = "voip_twilio_call_did_reconnect",
            params = listOf("call_sid" to callSessionId)
        )

    override fun logInfo(callSessionId: String?) =
        logEventWithParams(
            eventName = "voip_twilio_call_did_start_ringing",
            params = listOf("call_sid" to callSessionId)
        )

    override fun logError(error: String) {
        logEventWithParams(
            eventName = "push_token_fetch_failure",
            params = listOf("error_message" to error)
        )
    }

    override fun reportFatal(error: Throwable?) {
        logEventWithParams(eventName = "voip_register_with_twilio_failed", error = error)
    }

    override fun reportNonFatal(error: Exception?) {
        logEventWithParams(eventName = "auth_main_storage_decrypt_failed", error = error)
    }

    override fun logStringDecryptFailure(error: Exception?) =
        logEventWithParams(eventName = "auth_main_storage_string_decrypt_failed", error = error)

    /**
     * Sends the token under installationID, whose casing differs from the snake_case keys used
     * elsewhere.
     */
    override fun logCrashKey(token: String?) {
        logEventWithParams(
            eventName = "firebase_installation_id_received",
            params = listOf("installationID" to token)
        )
    }

    override fun logCaughtException(error: Exception?) =
        logEventWithParams(eventName = "auth_main_storage_read_failed", error = error)

    override fun logFatal(error: Throwable?) {
        logEventWithParams(eventName = "voip_creds_invalidated_twilio_unregister", error = error)
    }

    /**
     * When error is non-null, the Bundle ends up with four keys: error plus the three credential
     * keys.
     */
    override fun recordThrowable(
        error: Throwable?,
        accessToken: String?,
        refreshToken: String?,
        isAuthenticated: Boolean
    ) {
        logEventWithParams(
            eventName = "cred_data_store_refresh_token_failure",
            error = error,
            params = listOf(
                "access_token_starting" to accessToken,
                "refresh_token_starting" to refreshToken,
                "is_currently_authenticated" to isAuthenticated.toString()
            )
        )
    }

    /**
     * Uses the same keys as recordThrowable; only the event name differs.
     */
    override fun reportThrowable(
        error: Throwable?,
        accessToken: String?,
        refreshToken: String?,
        isAuthenticated: Boolean
    ) {
        logEventWithParams(
            eventName = "apollo_interceptor_refresh_token_failure",
            error = error,
            params = listOf(
                "access_token_starting" to accessToken,
                "refresh_token_starting" to refreshToken,
                "is_currently_authenticated" to isAuthenticated.toString()
            )
        )
    }

    override fun onAppResume() {
        logEventWithParams(eventName = "firebase_installation_id_deleted")
    }

    /**
     * IllegalStateException is a Throwable, so it passes straight to the error parameter.
     */
    override fun recordIllegalState(error: IllegalStateException?) {
        logEventWithParams(eventName = "voip_refresh_access_token_failure", error = error)
    }

    /**
     * Logs an analytics event, attaching the error message and the given
     * parameters when present.
     */
    fun logEventWithParams(
        eventName: String,
        error: Throwable? = null,
        params: List<Pair<String, String?>>? = null
    ) {
        // A fresh Bundle is made for each call, so no parameters carry over between events.
        val bundle = Bundle()
        if (error != null) {
            // localizedMessage may be null. putString still stores the key, so the Bundle is no
            // longer empty.
            bundle.putString("error", error.localizedMessage)
        }
        if (!params.isNullOrEmpty()) {
            // Pairs are written in list order, so a key repeated in the list keeps its last value.
            // A param key named error would overwrite the error message.
            params.forEach { pair ->
                bundle.putString(pair.first, pair.second)
            }
        }
        // An empty Bundle is replaced with null. For example, clearTags supplies no error and no
        // params, so logEvent receives null parameters.
        val b = if (bundle.isEmpty) null else bundle
        firebaseAnalytics.logEvent(eventName, b)
    }
}
