/*
 * No-argument action that finds the fragment's navigation controller and passes it to the
 * onboarding coordinator's dismiss.
 */
package paywall

import com.raltafen.chalkboard.ui.onboarding.paywall.PaywallFragment
import androidx.navigation.fragment.NavHostFragment

class DismissProvisioningAction(
    private val fragment: PaywallFragment
) : Function0<Unit> {

    override fun invoke() {
        val index = PaywallFragment.FIRST_INDEX
        val coordinator = fragment.onboardingCoordinator
        // findNavController throws if the fragment is not inside a navigation host.
        val navigationController = NavHostFragment.findNavController(fragment)
        coordinator.dismiss(navigationController)
    }
}
