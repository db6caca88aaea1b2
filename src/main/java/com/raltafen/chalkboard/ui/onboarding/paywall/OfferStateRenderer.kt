/*
 * Draws each offer-loading state from PaywallViewModel onto the paywall fragment's views. While
 * the offer is requested, the button is dimmed and disabled, and a price loader replaces the title
 * and footer. Once the offer is available, the texts the view model prepared are shown and the
 * display is tracked. On failure, a generic error with a retry action is shown.
 */
package com.raltafen.chalkboard.ui.onboarding.paywall

import android.view.View
import com.raltafen.chalkboard.R
import com.raltafen.chalkboard.type.SubscriptionEntitlementStatus
import extensions.getNavigationControllerSafely

class OfferStateRenderer(private val fragment: PaywallFragment) : (PaywallViewModel.OfferState) -> Unit {
    override fun invoke(state: PaywallViewModel.OfferState) {
        with(fragment) {
            // Returns without drawing when the fragment has no binding, for example after its view
            // is gone.
            val binding = binding ?: return
            val loadingView = binding.loadingIndicatorPrice
            val titleText = binding.titleText
            val footerText = binding.footerText
            val actionButton = binding.actionButton

            when (state) {
                PaywallViewModel.OfferState.OFFER_REQUESTED -> {
                    actionButton.alpha = 0.5f
                    actionButton.showLoadingWithText()
                    footerText.visibility = View.INVISIBLE
                    titleText.visibility = View.INVISIBLE
                    actionButton.isEnabled = false
                    loadingView.visibility = View.VISIBLE
                }
                PaywallViewModel.OfferState.OFFER_AVAILABLE -> {
                    actionButton.alpha = 1f
                    actionButton.isEnabled = true
                    actionButton.hideLoading()

                    val model = paywallViewModel
                    val userStatus = model.userStatus

                    // For an expired subscription, the onboarding coordinator is asked to show the
                    // welcome screen, but the rest of this branch still fills in and shows the
                    // texts.
                    if (userStatus != null && userStatus.subscriptionStatus == SubscriptionEntitlementStatus.EXPIRED) {
                        onboardingCoordinator.showWelcome(getNavigationControllerSafely())
                    }

                    // freeTrialDays is already a day count as text, for example "7" for a one-week
                    // trial.
                    footerText.text = getString(R.string.day_free_trial, model.freeTrialDays)
                    titleText.text = model.autoRenewText

                    footerText.visibility = View.VISIBLE
                    titleText.visibility = View.VISIBLE
                    loadingView.visibility = View.GONE

                    billingService.trackPaywallDisplayed(model.packageIdentifier)
                }
                PaywallViewModel.OfferState.OFFER_REQUEST_FAILED -> {
                    // The retry action calls PaywallFragment.showLoadingAndRefresh when the
                    // error's retry is used.
                    router.showGenericError(
                        getNavigationControllerSafely(),
                        PaywallRetryAction(this@OfferStateRenderer.fragment)
                    )
                }
            }
        }
    }
}
