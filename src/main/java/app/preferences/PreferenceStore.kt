/*
 * Declares the persisted app settings as a contract on top of DataStore. Most entries are
 * read-write properties. Some are read-only flags whose only setter here is a matching mark
 * function, and a few are write-only set functions with no getter. clearSessionState resets a
 * group of these entries together.
 */
package app.preferences

import com.raltafen.chalkboard.type.SubscriptionType
import app.voip.DataStore

interface PreferenceStore : DataStore {

    var voipToken: String?

    var workingHoursHeadsUpSeen: Boolean

    var lastSelectedPhoneNumberId: String?

    var loggedInToRevenueCat: Boolean

    var onboardingAutoReplyScreenSeen: Boolean

    var transcriptEnabled: Boolean

    var activeSessionOnlyLogPurposes: Boolean

    var outOfHoursVoicemailEnabled: Boolean

    /**
     * Read-only in this interface, so markCustomerConsentChecked is the only way to change it
     * through PreferenceStore.
     */
    val customerConsentChecked: Boolean
    fun markCustomerConsentChecked()

    val listsIntroSplashSeen: Boolean
    fun markListsIntroSplashSeen()

    var deepLinkUrl: String?

    var appUpdateCheckTimestamp: Long

    var firebaseInstallationId: String?

    var outOfHoursAutoReplyEnabled: Boolean

    var maxAvatarSize: Int

    /**
     * Write-only here: the interface exposes no property or getter for the stored maximum file
     * size.
     */
    fun setMaxFileSize(size: Int)

    /**
     * The app version at the time the notification channels were created.
     */
    var notificationChannelsAppVersion: String?

    var subscriptionType: SubscriptionType

    var shouldCheckForAppUpdate: Boolean

    val hasMigratedEncryptedPreferences: Boolean
    fun markEncryptedPreferencesMigrated()

    var autoReplyEnabled: Boolean

    var permissionsScreenOnboardingSeenTime: Long

    var lastFirebaseToken: String?

    fun clearSessionState()

    fun setContactSharingReminderSeen(seen: Boolean)

    var twilioRegistrationUpdatePending: Boolean

    var workingHoursEnabled: Boolean

    fun setOnboardingPermissionsScreenSeen(seen: Boolean)

    var shouldShowMultipleNumbersWarning: Boolean

    fun setOnboardingCompleted(completed: Boolean)

    var voicemailEnabled: Boolean

    val voicemailHeadsUpSeen: Boolean
    fun markVoicemailHeadsUpSeen()
}
