package app.navigation2

import android.app.Activity
import android.content.Context
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.navigation.NavController

/** Navigator interface for purchase-related navigation logic. */
interface PurchaseNavigator {
    /** Navigate to billing management screen. */
    fun navigateToBilling(navController: NavController)

    /** Navigate to main purchase screen (paywall or subscription). */
    fun navigateToPaywall(navController: NavController)

    /** Navigate to subscription management screen. */
    fun navigateToSubscription(navController: NavController)

    /**
     * Launch purchase flow with paywall display.
     *
     * @param navController NavController for navigation
     * @param viewLifecycleScope Coroutine scope for async operations
     * @param onError Callback for error handling
     */
    fun launchPurchase(
        navController: NavController,
        viewLifecycleScope: LifecycleCoroutineScope,
        onError: (Throwable) -> Unit
    )

    /** Navigate back from purchase flow. */
    fun navigateBackFromPurchase(navController: NavController)

    /** Subscribe through the store: its subscriptions page (the suspended/ended-subscription gate). */
    fun subscribeAndroidUsage(navController: NavController?, activity: Activity?, source: com.raltafen.chalkboard.ui.custom.dialogs.PurchaseUpgradeBottomSheetWithViewModelDialog.Source)

    /** Subscribe on the web: the in-app billing screen by its deep link, from the main screen. */
    fun subscribeOnWeb(context: Context)

    /** The delete-account error sheet (support), over the main screen (the heads-up sheet's "continue"). */
    fun openDeleteAccountErrorDialog()
}
