/*
 * Declares the navigation among settings screens, such as account, plan, voicemail greetings, call
 * forwarding, billing, privacy, help and the block list. Every method except closeSettings acts on
 * a given NavController.
 */
package app.navigation2

import com.raltafen.chalkboard.type.SubscriptionEntitlementStatus
import com.raltafen.chalkboard.type.UserRole
import com.raltafen.chalkboard.ui.main.settings.voicemail.SelectableGreeting
import androidx.navigation.NavController

interface SettingsNavigator {
    fun openSettingsHome(navController: NavController)
    fun openNotifications(navController: NavController)
    fun openAccountDetails(navController: NavController)
    fun closeSettings()
    /**
     * role is nullable, so plan details can be opened with only the entitlement status and no
     * known user role.
     */
    fun openPlanDetails(
        navController: NavController,
        subscriptionEntitlementStatus: SubscriptionEntitlementStatus,
        role: UserRole?
    )
    fun openGreetingPreview(
        navController: NavController,
        greeting: SelectableGreeting
    )
    fun openVoicemailGreetings(navController: NavController)
    fun openCallForwarding(navController: NavController)
    fun openBilling(navController: NavController)
    fun openPrivacy(navController: NavController)
    fun openHelp(navController: NavController)
    fun selectGreeting(
        navController: NavController,
        greeting: SelectableGreeting
    )
    fun toBlockList(navController: NavController)
}
