/*
 * Implements PurchaseNavigator by navigating to account-deletion and subscription dialogs through
 * a NavController, and by opening an external store page or a web billing deep link.
 * launchPurchase is the only method that branches. In the lifecycle scope it fetches the user's
 * status. Only a REVENUE_CAT subscription in one of four live states leads to a Purchases
 * customer-info lookup, whose result goes to SubscriptionStateHandler with this object as the
 * fallback navigator. Every other user goes straight to navigateToSubscription. The other methods
 * each make one navigate call or open one URL, and they share no state beyond userStatusChecker.
 */
package app.navigation2

import android.app.Activity
import android.content.Context
import android.os.Bundle
import com.raltafen.chalkboard.ui.custom.dialogs.PurchaseUpgradeBottomSheetWithViewModelDialog
import com.raltafen.chalkboard.ui.main.MainActivity
import androidx.lifecycle.LifecycleCoroutineScope
import app.voip.UserStatusChecker
import com.revenuecat.purchases.Purchases
import com.revenuecat.purchases.getCustomerInfoWith
import com.raltafen.chalkboard.ChalkboardApplication
import com.raltafen.chalkboard.R
import com.raltafen.chalkboard.type.SubscriptionEntitlementStatus
import com.raltafen.chalkboard.type.SubscriptionType
import kotlinx.coroutines.launch
import androidx.navigation.NavController

class DeleteAccountCoordinatorImpl(
    val userStatusChecker: UserStatusChecker,
) : PurchaseNavigator {
    init {
        lazy { SettingsNavigatorHolder().settingsNavigator.value }
    }

    override fun navigateToSubscription(navController: NavController) {
        navController.navigate(R.id.delete_account, null, null, null)
    }

    override fun launchPurchase(
        navController: NavController,
        lifecycleScope: LifecycleCoroutineScope,
        onError: (throwable: Throwable) -> Unit,
    ) {
        // The work is launched in the given lifecycle scope, so the fetch and the check stop if
        // that scope is cancelled. Any Exception thrown while fetching the status or starting the
        // lookup is passed to onError and is not rethrown.
        lifecycleScope.launch {
            try {
                val currentUser = userStatusChecker.fetchUserStatus()
                when {
                    // All four statuses count as a subscription to handle, including CANCELLED and
                    // PAST_DUE. For example, a CANCELLED user with REVENUE_CAT goes to the
                    // customer-info lookup, while a TRIALING user with another subscription type
                    // goes to navigateToSubscription.
                    currentUser.subscriptionStatus in listOf(
                        SubscriptionEntitlementStatus.ACTIVE,
                        SubscriptionEntitlementStatus.CANCELLED,
                        SubscriptionEntitlementStatus.PAST_DUE,
                        SubscriptionEntitlementStatus.TRIALING
                    ) && currentUser.subscriptionType == SubscriptionType.REVENUE_CAT -> {
                        // The lookup is asynchronous. Its errors reach onError through
                        // PurchasesErrorHandler, and its result is left to
                        // SubscriptionStateHandler, which is given this object as
                        // fallbackNavigator.
                        Purchases.sharedInstance.getCustomerInfoWith(
                            onError = PurchasesErrorHandler(onError),
                            onSuccess = SubscriptionStateHandler(
                                navController = navController,
                                fallbackNavigator = this@DeleteAccountCoordinatorImpl,
                                onError = onError,
                            )
                        )
                    }
                    else -> {
                        navigateToSubscription(navController)
                    }
                }
            } catch (e: Exception) {
                onError(e)
            }
        }
    }

    override fun navigateToBilling(navController: NavController) {
        navController.navigate(
            R.id.action_manageActiveSubscriptionDialog_to_subscriptionCanceledSuccessfullyDialog,
            Bundle(),
            null,
            null
        )
    }

    override fun navigateBackFromPurchase(navController: NavController) {
        navController.navigate(R.id.action_deleteAccountDialog_to_accountDeletedDialog, Bundle(), null, null)
    }

    override fun navigateToPaywall(navController: NavController) {
        navController.navigate(R.id.action_deleteAccountDialog_to_deleteAccountErrorDialog, Bundle(), null, null)
    }

    override fun subscribeAndroidUsage(navController: NavController?, activity: Activity?, source: PurchaseUpgradeBottomSheetWithViewModelDialog.Source) {
        UrlLauncher.openUrl("https://play.google.com/store/account/subscriptions?&package=com.raltafen.chalkboard", ExternalLinks)
    }

    /**
     * Navigates only when the context is a MainActivity with a non-null navController; with any
     * other context the call does nothing.
     */
    override fun subscribeOnWeb(context: Context) {
        (context as? MainActivity)?.navController?.navigate(DeepLinkDestinations.manageBillingLink(true), null, null)
    }

    /**
     * Uses the application's current context instead of a passed NavController, so the call takes
     * effect only while that context is a MainActivity.
     */
    override fun openDeleteAccountErrorDialog() {
        (ChalkboardApplication.ApplicationContextProvider.currentContext() as? MainActivity)?.navController
            ?.navigate(R.id.deleteAccountErrorDialog, null, null, null)
    }
}
