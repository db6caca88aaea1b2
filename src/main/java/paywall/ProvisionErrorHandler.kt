/*
 * On a provisioning error, shows the router's generic error screen with a retry action that makes
 * the fragment show loading and refresh; the error's details are not used.
 */
package paywall

import com.raltafen.chalkboard.ui.onboarding.paywall.PaywallFragment
import androidx.navigation.fragment.NavHostFragment

class ProvisionErrorHandler(
    private val fragment: PaywallFragment
) : Function1<Throwable, Unit> {

    override fun invoke(error: Throwable) {
        val index = PaywallFragment.FIRST_INDEX
        val dialogNavigator = fragment.router
        val navigationController = NavHostFragment.findNavController(fragment)
        val action = RetryProvisioningAction(fragment)
        dialogNavigator.showGenericError(navigationController, action)
    }
}
