/*
 * Retry callback that reloads the paywall through the fragment's showLoadingAndRefresh.
 */
package com.raltafen.chalkboard.ui.onboarding.paywall

class PaywallRetryAction(private val fragment: PaywallFragment) : () -> Unit {
    override fun invoke() {
        fragment.showLoadingAndRefresh()
    }
}
