/*
 * Stores each PreferenceStore entry under its own key in the private "Settings" SharedPreferences
 * file, fetching that file through getPreferences on every read and write. When no application
 * context is available, getters fall back to their defaults or null and writes are dropped.
 * Boolean flags are mostly written with commit, while strings, ids and timestamps are mostly
 * written with apply. clearSessionState combines the individual setters with a few direct key
 * writes to put session-related entries back to their reset values.
 */
package app.preferences

import android.content.Context
import android.content.SharedPreferences
import com.raltafen.chalkboard.ChalkboardApplication
import com.raltafen.chalkboard.type.SubscriptionType

/**
 * Default implementation of [PreferenceStore] that simply passes through to [SharedPreferences].
 */
class SharedPreferenceStore : PreferenceStore {
    companion object {

        /**
         * Returns null when ChalkboardApplication.getContext() returns null. Because each accessor
         * chains on ?., a null here makes getters return their fallback and makes setters and mark
         * functions write nothing.
         */
        @JvmStatic
        fun getPreferences(): SharedPreferences? =
            ChalkboardApplication.getContext()?.getSharedPreferences(
                "Settings",
                Context.MODE_PRIVATE
            )

    }

    /**
     * Passing null to putString removes the key, so after voipToken = null the getter falls back
     * to null.
     */
    override var voipToken: String?
        get() = getPreferences()?.getString("lastVoipToken", null)
        set(value) { getPreferences()?.edit()?.putString("lastVoipToken", value)?.apply() }

    override var workingHoursHeadsUpSeen: Boolean
        get() = getPreferences()?.getBoolean("hasSeenWorkingHoursHeadsUp", false) ?: false
        set(value) {
            // commit writes to disk before returning, unlike apply, which updates memory at once
            // and writes in the background. The Boolean result of commit is ignored here.
            getPreferences()?.edit()?.putBoolean("hasSeenWorkingHoursHeadsUp", value)
                ?.commit()
        }

    /**
     * The setter is an expression body, and ?: Unit gives it type Unit when preferences are
     * missing, because the safe-call chain alone has type Unit?.
     */
    override var lastSelectedPhoneNumberId: String?
        get() = getPreferences()?.getString("last_selected_cb_phone_number_id", null)
        set(value) = getPreferences()?.edit()?.putString("last_selected_cb_phone_number_id", value)
            ?.apply() ?: Unit

    override var loggedInToRevenueCat: Boolean
        get() = getPreferences()?.getBoolean("hasLoggedInToRevenueCat", false) ?: false
        set(value) {
            getPreferences()?.edit()?.putBoolean("hasLoggedInToRevenueCat", value)
                ?.commit()
        }

    override var onboardingAutoReplyScreenSeen: Boolean
        get() = getPreferences()?.getBoolean("hasSeenOnboardingAutoReplyScreen", false)
            ?: false
        set(value) {
            getPreferences()?.edit()?.putBoolean("hasSeenOnboardingAutoReplyScreen", value)
                ?.commit()
        }

    /**
     * Defaults to true both when the key was never written and when preferences are unavailable.
     */
    override var transcriptEnabled: Boolean
        get() = getPreferences()?.getBoolean("transcriptEnabled", true) ?: true
        set(value) { getPreferences()?.edit()?.putBoolean("transcriptEnabled", value)?.commit() }

    /**
     * One of the few Boolean flags written with apply rather than commit.
     */
    override var activeSessionOnlyLogPurposes: Boolean
        get() = getPreferences()?.getBoolean("has_active_session_only_log_purposes", false) ?: false
        set(value) {
            getPreferences()?.edit()
                ?.putBoolean("has_active_session_only_log_purposes", value)
                ?.apply()
        }

    override var outOfHoursVoicemailEnabled: Boolean
        get() = getPreferences()?.getBoolean("outOfHoursVoicemailEnabled", false) ?: false
        set(value) {
            getPreferences()?.edit()?.putBoolean("outOfHoursVoicemailEnabled", value)
                ?.commit()
        }

    /**
     * One-way flag: this class only ever writes true to it, through markCustomerConsentChecked,
     * and clearSessionState leaves it alone. The same holds for the lists intro,
     * encrypted-migration and voicemail heads-up flags.
     */
    override val customerConsentChecked
        get() = getPreferences()?.getBoolean("hasCheckedAskForCustomerConsent", false) ?: false
    override fun markCustomerConsentChecked() {
        getPreferences()?.edit()
            ?.putBoolean("hasCheckedAskForCustomerConsent", true)
            ?.commit()
    }

    override val listsIntroSplashSeen: Boolean
        get() = getPreferences()?.getBoolean("hasSeenListsIntroSplash", false) ?: false
    override fun markListsIntroSplashSeen() {
        getPreferences()?.edit()
            ?.putBoolean("hasSeenListsIntroSplash", true)
            ?.commit()
    }

    override var deepLinkUrl: String?
        get() = getPreferences()?.getString("deepLinkUrl", null)
        set(value) {
            getPreferences()?.edit()
                ?.putString("deepLinkUrl", value)
                ?.apply()
        }

    /**
     * Kept under its own key, separate from should_check_for_app_update, and reads 0 when never
     * written.
     */
    override var appUpdateCheckTimestamp: Long
        get() = getPreferences()?.getLong("should_check_for_app_update_timestamp", 0) ?: 0
        set(value) {
            getPreferences()?.edit()
                ?.putLong("should_check_for_app_update_timestamp", value)
                ?.apply()
        }

    override var firebaseInstallationId: String?
        get() = getPreferences()?.getString("firebase_installation_id", null)
        set(value) {
            getPreferences()?.edit()
                ?.putString("firebase_installation_id", value)
                ?.apply()
        }

    override var outOfHoursAutoReplyEnabled: Boolean
        get() = getPreferences()?.getBoolean("outOfHoursAutoReplyEnabled", false) ?: false
        set(value) {
            getPreferences()?.edit()?.putBoolean("outOfHoursAutoReplyEnabled", value)
                ?.commit()
        }

    /**
     * Reads 0 when never written or when preferences are unavailable. It uses the same
     * expression-body setter form as lastSelectedPhoneNumberId.
     */
    override var maxAvatarSize: Int
        get() = getPreferences()?.getInt("maxAvatarSize", 0) ?: 0
        set(value) = getPreferences()?.edit()?.putInt("maxAvatarSize", value)?.apply() ?: Unit

    override fun setMaxFileSize(size: Int) {
        getPreferences()?.edit()?.putInt("maxFileSize", size)?.apply()
    }

    /**
     * Cleared to null by clearSessionState, which removes the key.
     */
    override var notificationChannelsAppVersion: String?
        get() = getPreferences()?.getString("appVersionWhenNotificationChannelsCreated", null)
        set(value) {
            getPreferences()?.edit()?.putString("appVersionWhenNotificationChannelsCreated", value)
                ?.commit()
        }

    override var subscriptionType: SubscriptionType
        get() {
            // A missing entry becomes an empty string, so safeValueOf always receives a non-null
            // String.
            val value = getPreferences()?.getString("subscriptionType", null) ?: ""
            return SubscriptionType.safeValueOf(value)
        }
        set(value) {
            // Stored as the rawValue string and read back through safeValueOf.
            getPreferences()?.edit()
                ?.putString("subscriptionType", value.rawValue)
                ?.apply()
        }

    /**
     * Defaults to true, and clearSessionState writes true again, so cleared and never-written
     * stores both read true.
     */
    override var shouldCheckForAppUpdate: Boolean
        get() = getPreferences()?.getBoolean("should_check_for_app_update", true) ?: true
        set(value) {
            getPreferences()?.edit()
                ?.putBoolean("should_check_for_app_update", value)
                ?.apply()
        }

    override val hasMigratedEncryptedPreferences: Boolean
        get() = getPreferences()?.getBoolean("hasMigratedEncryptedSharedPreferences", false) ?: false

    override fun markEncryptedPreferencesMigrated() {
        getPreferences()?.edit()
            ?.putBoolean("hasMigratedEncryptedSharedPreferences", true)
            ?.commit()
    }

    override var autoReplyEnabled: Boolean
        get() = getPreferences()?.getBoolean("autoReplyEnabled", false) ?: false
        set(value) {
            getPreferences()?.edit()?.putBoolean("autoReplyEnabled", value)?.commit()
        }

    /**
     * Long.MIN_VALUE is the fallback when the key is absent or preferences are unavailable.
     * clearSessionState writes the same value back, so all three cases read alike.
     */
    override var permissionsScreenOnboardingSeenTime: Long
        get() = getPreferences()?.getLong(
            "lastTimeUserSeenPermissionsScreenDuringOnboarding",
            Long.MIN_VALUE
        ) ?: Long.MIN_VALUE
        set(value) {
            getPreferences()?.edit()
                ?.putLong(
                    "lastTimeUserSeenPermissionsScreenDuringOnboarding", value
                )
                ?.commit()
        }

    override var lastFirebaseToken: String?
        get() = getPreferences()?.getString("lastFirebaseToken", null)
        set(value) = getPreferences()?.edit()
            ?.putString("lastFirebaseToken", value)
            ?.apply() ?: Unit

    /**
     * Each assignment below opens its own editor and writes separately, some with commit and some
     * with apply, so the keys are not reset in one transaction. Keys it does not touch, such as
     * subscriptionType, maxAvatarSize, outOfHoursVoicemailEnabled and the one-way flags, keep
     * their values.
     */
    override fun clearSessionState() {
        // Reset the hidden Facebook/Google flags
        getPreferences()?.edit()?.putBoolean("userHiddenFacebook", false)?.commit()
        getPreferences()?.edit()?.putBoolean("userHiddenGoogle", false)?.commit()
        lastFirebaseToken = null
        voipToken = null
        autoReplyEnabled = false
        outOfHoursAutoReplyEnabled = false
        loggedInToRevenueCat = false
        setOnboardingPermissionsScreenSeen(false)
        onboardingAutoReplyScreenSeen = false
        // Unlike the surrounding onboarding flags, this one is written as true.
        setOnboardingCompleted(true)
        // Written directly because PreferenceStore has no property for this key.
        getPreferences()?.edit()?.putBoolean("ignoreCallRoutingReminder", false)?.commit()
        voicemailEnabled = false
        workingHoursEnabled = false

        // The default greeting is selected again
        getPreferences()?.edit()
            ?.putBoolean("isDefaultGreetSelected", true)
            ?.commit()

        // This and the later true assignments to shouldShowMultipleNumbersWarning,
        // twilioRegistrationUpdatePending and shouldCheckForAppUpdate match their getters'
        // defaults.
        transcriptEnabled = true
        permissionsScreenOnboardingSeenTime = Long.MIN_VALUE
        shouldShowMultipleNumbersWarning = true
        setContactSharingReminderSeen(false)
        workingHoursHeadsUpSeen = false
        // Assigning null to these String properties removes their keys.
        deepLinkUrl = null
        notificationChannelsAppVersion = null
        lastSelectedPhoneNumberId = null
        twilioRegistrationUpdatePending = true
        activeSessionOnlyLogPurposes = false
        firebaseInstallationId = null
        shouldCheckForAppUpdate = true
        // Resetting the timestamp to 0 matches its getter default.
        appUpdateCheckTimestamp = 0
    }

    override fun setContactSharingReminderSeen(seen: Boolean) {
        getPreferences()?.edit()?.putBoolean("hasSeenContactSharingReminder", seen)?.commit()
    }

    /**
     * Defaults to true when the key is absent, so a store with no entry reads as pending.
     */
    override var twilioRegistrationUpdatePending: Boolean
        get() = getPreferences()?.getBoolean("firebaseTokenChangedAndTwilioRegistrationShouldBeUpdated", true) ?: true
        set(value) = getPreferences()?.edit()?.putBoolean("firebaseTokenChangedAndTwilioRegistrationShouldBeUpdated", value)
            ?.apply() ?: Unit

    override var workingHoursEnabled: Boolean
        get() = getPreferences()?.getBoolean("workingHoursEnabled", false) ?: false
        set(value) {
            getPreferences()?.edit()?.putBoolean("workingHoursEnabled", value)
                ?.commit()
        }

    override fun setOnboardingPermissionsScreenSeen(seen: Boolean) {
        getPreferences()?.edit()
            ?.putBoolean("hasSeenOnboardingPermissionsScreen", seen)
            ?.commit()
    }

    override var shouldShowMultipleNumbersWarning: Boolean
        get() = getPreferences()?.getBoolean("showMultipleNumbersWarning", true) ?: true
        set(value) {
            getPreferences()?.edit()
                ?.putBoolean("showMultipleNumbersWarning", value)
                ?.commit()
        }

    override fun setOnboardingCompleted(completed: Boolean) {
        getPreferences()?.edit()
            ?.putBoolean("hasCompletedOnboarding", completed)
            ?.commit()
    }

    override var voicemailEnabled: Boolean
        get() = getPreferences()?.getBoolean("voicemailEnabled", false) ?: false
        set(value) {
            getPreferences()?.edit()?.putBoolean("voicemailEnabled", value)?.commit()
        }

    override val voicemailHeadsUpSeen: Boolean
        get() = getPreferences()?.getBoolean("hasSeenVoicemailHeadsUp", false) ?: false

    override fun markVoicemailHeadsUpSeen() {
        getPreferences()?.edit()?.putBoolean("hasSeenVoicemailHeadsUp", true)?.commit()
    }
}
