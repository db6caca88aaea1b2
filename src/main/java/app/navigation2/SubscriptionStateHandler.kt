/*
 * Receives customer info from the purchases library and picks the screen for the subscription's
 * state. It reads the first entitlement and its expiration date, and computes a day count with
 * daysSince. Trial and intro periods go to the heads-up screen with TRIAL_OVER_1_DAY_LEFT when the
 * count is at least 1. Renewing subscriptions go to manage_subscription. Non-renewing ones go to
 * the heads-up screen with CANCELED_OVER_1_DAY_LEFT when the count is at least 1. Otherwise the
 * fallback navigator's subscription screen opens. Every exception, including a missing entitlement
 * or date, is reported through onError instead of navigating.
 */
package app.navigation2

import androidx.core.os.bundleOf
import androidx.navigation.NavController
import com.revenuecat.purchases.CustomerInfo
import com.revenuecat.purchases.PeriodType
import com.raltafen.chalkboard.R
import com.raltafen.chalkboard.ui.main.settings.accountdetails.SubscriptionState

class SubscriptionStateHandler(
    private val navController: NavController,
    private val fallbackNavigator: DeleteAccountCoordinatorImpl,
    private val onError: (Throwable) -> Unit,
) :
    (CustomerInfo) -> Unit {
    override fun invoke(customerInfo: CustomerInfo) {
        try {
            // Only the first entitlement in the map's iteration order is considered; any others
            // are ignored.
            val entitlement =
                customerInfo.entitlements.all.values.firstOrNull()
                    ?: throw IllegalStateException("RC does not have entitlement")
            val expirationDate =
                entitlement.expirationDate
                    ?: throw IllegalStateException("RC subscription has no expirationDate")
            // Example: a trial whose count is 3 opens the heads-up screen with
            // TRIAL_OVER_1_DAY_LEFT, while a count of 0 falls through to the subscription screen.
            val daysUntilExpiration = daysSince(date = expirationDate)

            // Check subscription state and navigate accordingly
            if (entitlement.periodType == PeriodType.TRIAL ||
                entitlement.periodType == PeriodType.INTRO
            ) {
                // User is in a trial or intro period
                if (daysUntilExpiration >= 1) {
                    navController.navigate(
                        resId = R.id.heads_up,
                        args = bundleOf(
                            Pair(
                                first = "subscription_state",
                                second = SubscriptionState.TRIAL_OVER_1_DAY_LEFT
                            ),
                            Pair(
                                first = "expiration_date",
                                second = entitlement.expirationDate
                            )
                        ),
                        navOptions = null,
                        navigatorExtras = null
                    )
                } else {
                    // At fewer than one day left, the heads-up screen is skipped in favour of the
                    // subscription screen.
                    fallbackNavigator.navigateToSubscription(navController = navController)
                }
            } else {
                // User is in a regular period, renewing or cancelled
                if (entitlement.willRenew) {
                    // Renewal is checked before the day count, so a renewing subscription always
                    // lands here however close its expiration is.
                    navController.navigate(
                        resId = R.id.manage_subscription,
                        args = null,
                        navOptions = null,
                        navigatorExtras = null
                    )
                } else {
                    if (daysUntilExpiration >= 1) {
                        navController.navigate(
                            resId = R.id.heads_up,
                            args = bundleOf(
                                Pair(
                                    first = "subscription_state",
                                    second = SubscriptionState.CANCELED_OVER_1_DAY_LEFT
                                ),
                                Pair(
                                    first = "expiration_date",
                                    second = entitlement.expirationDate
                                )
                            ),
                            navOptions = null,
                            navigatorExtras = null
                        )
                    } else {
                        fallbackNavigator.navigateToSubscription(navController = navController)
                    }
                }
            }
        } catch (error: Exception) {
            // Catches the IllegalStateExceptions thrown above as well as any exception thrown by
            // navigate, such as one for an unknown destination.
            onError(error)
        }
    }
}
