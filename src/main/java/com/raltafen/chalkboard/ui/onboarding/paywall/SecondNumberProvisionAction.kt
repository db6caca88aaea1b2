/*
 * Snackbar action that has the fragment's secondNumberProvisioningViewModel check the subscription
 * status.
 */
package com.raltafen.chalkboard.ui.onboarding.paywall

class SecondNumberProvisionAction(private val fragment: PaywallFragment) : () -> Unit {
    override fun invoke() {
        fragment.secondNumberProvisioningViewModel.checkSubscriptionStatus()
    }
}
