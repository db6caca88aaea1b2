/*
 * Callback passed with the purchase-failure dialog that returns the action button to full opacity
 * and hides its loading state.
 */
package com.raltafen.chalkboard.ui.onboarding.paywall

import databinding.FragmentPaywallBinding

class ButtonResetAction(private val binding: FragmentPaywallBinding) : () -> Unit {
    override fun invoke() {
        with(binding) {
            actionButton.alpha = 1f
            actionButton.hideLoading()
        }
    }
}
