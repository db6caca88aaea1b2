package paywall

import com.raltafen.chalkboard.ui.onboarding.paywall.PaywallFragment
import navigation.ArgumentsHelper

class DismissProvisioningAction(
    private val fragment: PaywallFragment
) : Function0<Unit> {

    /**
     * Dialog action that hands the current navigation controller to the coordinator to dismiss
     * onboarding.
     */
    override fun invoke() {
        val index = PaywallFragment.FIRST_INDEX
        val coordinator = fragment.onboardingCoordinator
        val navigationController = ArgumentsHelper.getNavigationController(fragment)
        coordinator.dismiss(navigationController)
    }
}
