package app.navigation2

import com.raltafen.chalkboard.type.SubscriptionEntitlementStatus
import com.raltafen.chalkboard.type.UserRole
import com.raltafen.chalkboard.ui.main.settings.voicemail.SelectableGreeting
import navigation.NavigationController

/**
 * Settings routing. closeSettings is the only member that takes no controller.
 */
interface SettingsNavigator {
    fun openSettingsHome(navController: NavigationController)
    fun openNotifications(navController: NavigationController)
    fun openAccountDetails(navController: NavigationController)
    fun closeSettings()
    /**
     * Plan details need both the entitlement status and the user's role.
     */
    fun openPlanDetails(
        navController: NavigationController,
        subscriptionEntitlementStatus: SubscriptionEntitlementStatus,
        role: UserRole
    )
    /**
     * Previewing and selecting a greeting are separate calls taking the same SelectableGreeting.
     */
    fun openGreetingPreview(
        navController: NavigationController,
        greeting: SelectableGreeting
    )
    fun openVoicemailGreetings(navController: NavigationController)
    fun openCallForwarding(navController: NavigationController)
    fun openBilling(navController: NavigationController)
    fun openPrivacy(navController: NavigationController)
    fun openHelp(navController: NavigationController)
    fun selectGreeting(
        navController: NavigationController,
        greeting: SelectableGreeting
    )
}
