/*
 * Retry action from ProvisionErrorHandler that makes the fragment show loading and refresh again.
 */
package paywall

import com.raltafen.chalkboard.ui.onboarding.paywall.PaywallFragment

class RetryProvisioningAction(
    private val fragment: PaywallFragment
) : Function0<Unit> {

    override fun invoke() {
        val index = PaywallFragment.FIRST_INDEX
        fragment.showLoadingAndRefresh()
    }
}
