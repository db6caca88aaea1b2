package app.navigation2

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
}
