package com.raltafen.chalkboard.ui.onboarding.paywall

import app.ui.binding2.ProfileDetailsBinding

/**
 * Closes the purchase-error dialog and undoes the dimmed, spinning action button.
 */
class ButtonResetAction(private val binding: ProfileDetailsBinding) : () -> Unit {
    override fun invoke() {
        with(binding) {
            actionButton.alpha = 1f
            actionButton.hideLoading()
        }
    }
}
