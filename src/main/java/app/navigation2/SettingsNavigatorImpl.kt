/*
 * Maps each settings action to one route. Most push a main-graph destination with the shared
 * default options, and two pop back to a screen already on the stack. Privacy, help and the
 * subscription page go out through UrlLauncher, and notifications opens the system settings. Every
 * method works on the NavController it is handed and keeps no state, so they can be called in any
 * order; openVoicemailGreetings is the only one that writes a result into another entry before it
 * navigates.
 */
package app.navigation2

import android.content.Intent
import android.provider.Settings
import androidx.core.os.bundleOf
import androidx.navigation.NavController
import com.raltafen.chalkboard.R
import com.raltafen.chalkboard.type.SubscriptionEntitlementStatus
import com.raltafen.chalkboard.type.UserRole
import com.raltafen.chalkboard.ui.main.settings.voicemail.SelectableGreeting

/**
 * The settings routes of [SettingsNavigator], over the main graph's settings destinations.
 */
class SettingsNavigatorImpl : SettingsNavigator {

    // Settings home takes the role and entitlement status as required arguments, so going home
    // returns to the entry already on the back stack.
    override fun openSettingsHome(navController: NavController) {
        // With false the settings entry stays and everything above it is removed; if no settings
        // entry is on the stack, nothing is popped.
        navController.popBackStack(R.id.settingsFragment, false)
    }

    override fun openNotifications(navController: NavController) {
        // The controller's context also supplies the package name, so the system settings open on
        // this app's own notification page.
        val context = navController.context
        // FLAG_ACTIVITY_NEW_TASK lets the start go through even when this context is not an
        // Activity.
        context.startActivity(
            Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS)
                .putExtra(Settings.EXTRA_APP_PACKAGE, context.packageName)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        )
    }

    override fun openAccountDetails(navController: NavController) {
        navController.navigate(R.id.accountDetailsFragment, null, NavigationOptions.DEFAULT, null)
    }

    // Managing a Play subscription happens on Play's subscriptions page.
    override fun closeSettings() {
        UrlLauncher.openUrl(PLAY_SUBSCRIPTIONS, ExternalLinks)
    }

    override fun openPlanDetails(
        navController: NavController,
        subscriptionEntitlementStatus: SubscriptionEntitlementStatus,
        role: UserRole?
    ) {
        // Unlike openSettingsHome, this adds a new settings entry on top, so back returns to the
        // current screen; a null role is put into the bundle as null.
        navController.navigate(
            R.id.settingsFragment,
            bundleOf("userRole" to role, "userSubscriptionEntitlementStatus" to subscriptionEntitlementStatus),
            NavigationOptions.DEFAULT,
            null
        )
    }

    override fun openGreetingPreview(navController: NavController, greeting: SelectableGreeting) {
        // Only the greeting's voicemailGreeting goes into the bundle, not the SelectableGreeting
        // wrapper.
        navController.navigate(
            R.id.customGreetingEditDialog,
            bundleOf("voicemailGreeting" to greeting.voicemailGreeting),
            NavigationOptions.DEFAULT,
            null
        )
    }

    override fun openVoicemailGreetings(navController: NavController) {
        // The voicemail screen refetches its greetings when it sees this result.
        navController.previousBackStackEntry?.savedStateHandle?.set("changed_greetings_list", true)
        // The result is set before the pop, because after it the previous entry would be a
        // different one, or none at all.
        navController.popBackStack(R.id.voicemailFragment, false)
    }

    override fun openCallForwarding(navController: NavController) {
        navController.navigate(R.id.phone_numbers, null, NavigationOptions.DEFAULT, null)
    }

    override fun openBilling(navController: NavController) {
        // An action id resolves from the current destination, so this call expects settings to be
        // the screen showing.
        navController.navigate(R.id.action_settingsFragment_to_billingsFragment, null, NavigationOptions.DEFAULT, null)
    }

    override fun openPrivacy(navController: NavController) {
        UrlLauncher.openUrl(PRIVACY, ExternalLinks)
    }

    override fun openHelp(navController: NavController) {
        UrlLauncher.openUrl(HELP, ExternalLinks)
    }

    override fun selectGreeting(navController: NavController, greeting: SelectableGreeting) {
        // Selecting a greeting and previewing it open the same edit dialog with the same argument.
        openGreetingPreview(navController, greeting)
    }

    override fun toBlockList(navController: NavController) {
        navController.navigate(R.id.blockListFragment, null, NavigationOptions.DEFAULT, null)
    }

    /**
     * The three external pages that the link routes hand to UrlLauncher, each with ExternalLinks
     * as the second argument.
     */
    companion object {
        const val PLAY_SUBSCRIPTIONS = "https://play.google.com/store/account/subscriptions?&package=com.raltafen.chalkboard"
        const val HELP = "https://support.example/contact-us"
        const val PRIVACY = "https://vendor.example/looking-after-your-customers-personal-data"
    }
}
