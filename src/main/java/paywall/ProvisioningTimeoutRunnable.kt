/*
 * Main-thread runnable posted by ProvisioningTimeoutTask to check subscription status again.
 */
package paywall

import com.raltafen.chalkboard.ui.onboarding.paywall.PaywallFragment

class ProvisioningTimeoutRunnable(
    private val fragment: PaywallFragment
) : Runnable {

    override fun run() {
        fragment.secondNumberProvisioningViewModel.checkSubscriptionStatus()
    }
}
