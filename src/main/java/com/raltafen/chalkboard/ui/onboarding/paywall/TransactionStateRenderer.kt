/*
 * Draws each purchase state from PaywallViewModel onto the paywall fragment. Starting dims the
 * button and shows its loader. On completion, a snackbar appears whose action either checks the
 * subscription for a second number or provisions the selected one, as chosen by the onboarding
 * arguments. Failure shows an error dialog whose action restores the button. TRANSACTION_COMPLETED
 * also arrives from prepareOffer, with no purchase, when the user is already subscribed.
 */
package com.raltafen.chalkboard.ui.onboarding.paywall

import com.raltafen.chalkboard.R
import com.raltafen.chalkboard.routing.Dialog
import extensions.getNavigationControllerSafely

class TransactionStateRenderer(private val fragment: PaywallFragment) : (PaywallViewModel.TransactionState) -> Unit {
    override fun invoke(state: PaywallViewModel.TransactionState) {
        with(fragment) {
            // Nothing is drawn if the fragment has no binding.
            val binding = binding ?: return
            val actionButton = binding.actionButton

            when (state) {
                PaywallViewModel.TransactionState.TRANSACTION_STARTED -> {
                    actionButton.alpha = 0.5f
                    actionButton.showLoadingWithText()
                }
                PaywallViewModel.TransactionState.TRANSACTION_COMPLETED -> {
                    val shouldPromptForNewNumber = onboardingArgs.selectedPhoneNumberNeedProvisioning
                    val view = binding.root

                    // The loader stays on while the second number is handled; the other path
                    // leaves the button as it is.
                    if (shouldPromptForNewNumber) {
                        actionButton.showLoadingWithText()
                        router.showSnackbar(
                            view,
                            getString(R.string.subscription_started),
                            SecondNumberProvisionAction(this@TransactionStateRenderer.fragment)
                        )
                    } else {
                        router.showSnackbar(
                            view,
                            getString(R.string.number_assigned),
                            SelectedNumberAction(this@TransactionStateRenderer.fragment)
                        )
                    }
                }
                PaywallViewModel.TransactionState.TRANSACTION_FAILED -> {
                    router.showDialog(
                        getNavigationControllerSafely(), Dialog.Error(
                            getString(R.string.start_trial_error_header),
                            getString(R.string.start_trial_error_message),
                            ButtonResetAction(binding)
                        )
                    )
                }
            }
        }
    }
}
