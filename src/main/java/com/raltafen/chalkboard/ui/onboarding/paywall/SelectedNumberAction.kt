/*
 * Snackbar action that provisions the phone number chosen in the onboarding arguments.
 */
package com.raltafen.chalkboard.ui.onboarding.paywall

class SelectedNumberAction(private val fragment: PaywallFragment) : () -> Unit {
    override fun invoke() {
        PaywallFragment.provisionNumber(fragment, fragment.onboardingArgs.selectedPhoneNumber)
    }
}
