/*
 * Runs the paywall step of onboarding for a chosen phone number. Clicks are wired to purchase and
 * navigation calls, and offer, transaction, error and second-number LiveData from two Koin view
 * models toggle a price spinner, the continue button and a scroll divider. Each observed value is
 * also passed to a helper built around this fragment, so the helper can reach its fields. onResume
 * sets the status bar and reloads the offer, and onPause cancels any pending timeout task and
 * restores the status bar. The companion's provisionNumber sends a PhoneNumber either to an
 * account-issue screen or to the confirmation screen.
 */
package com.raltafen.chalkboard.ui.onboarding.paywall

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import androidx.activity.addCallback
import androidx.core.view.isVisible
import androidx.lifecycle.viewModelScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.ui.multiselect.BindingFragment
import app.analytics.AnalyticsTracker
import com.raltafen.chalkboard.R
import com.raltafen.chalkboard.models.PhoneNumber
import com.raltafen.chalkboard.routing.OnboardingCoordinator
import navigation.AccountTroubleNavigator
import databinding.FragmentPaywallBinding
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import paywall.PaywallFragmentArgs
import paywall.ProvisioningTimeoutTask
import paywall.PhoneNumberSuccessReference
import paywall.ProvisionErrorHandler
import paywall.ShowProvisionErrorReference
import paywall.SubscriptionActivatedReference
import onboarding.secondnumber.SecondNumberProvisioningViewModel

class PaywallFragment :
    BindingFragment<FragmentPaywallBinding>() {
    val onboardingArgs: PaywallFragmentArgs by navArgs()
    val billingService: AnalyticsTracker by inject()
    val router: AccountTroubleNavigator by inject()
    val onboardingCoordinator: OnboardingCoordinator by inject()
    /**
     * Both view models are assigned in onViewCreated, so any use before that throws
     * UninitializedPropertyAccessException.
     */
    lateinit var paywallViewModel: PaywallViewModel
    lateinit var secondNumberProvisioningViewModel: SecondNumberProvisioningViewModel
    /**
     * This class only cancels the task in onPause, through a safe call that does nothing while the
     * task is null.
     */
    var pendingTimerTask: ProvisioningTimeoutTask? = null

    override fun getBindingInflater(): (LayoutInflater, ViewGroup?, Boolean) -> FragmentPaywallBinding {
        return FragmentPaywallBinding::inflate
    }

    override fun onViewCreated(view: View, buddle: Bundle?) {
        // Both lazies are resolved at once with value. The second view model gets the selected
        // phone number as a Koin parameter.
        paywallViewModel = viewModel<PaywallViewModel>().value
        secondNumberProvisioningViewModel = viewModel<SecondNumberProvisioningViewModel> {
            parametersOf(onboardingArgs.selectedPhoneNumber)
        }.value

        // binding is nullable, and each let block is skipped when the view binding is gone.
        binding?.let {
            it.continueButton.setOnClickListener {
                paywallViewModel.purchase(requireActivity())
            }
            it.termsAndConditionsTextView.setOnClickListener {
                onboardingCoordinator.showPermissionRequests(findNavController())
            }
            it.privacyTextView.setOnClickListener {
                onboardingCoordinator.showPaywall(findNavController())
            }
            it.logoutTextView.setOnClickListener {
                onboardingCoordinator.saveWorkspaceName(findNavController(), getString(R.string.logout_title), getString(R.string.logout_description))
            }
        }

        binding?.let {
            // The observer is tied to viewLifecycleOwner and is removed with the view. The spinner
            // state is set first, then the state goes to the renderer. Any other state leaves the
            // spinner unchanged.
            paywallViewModel.offerState.observe(this.viewLifecycleOwner) { state ->
                when (state) {
                    PaywallViewModel.OfferState.OFFER_REQUESTED ->
                        binding?.loadingIndicatorPrice?.visibility = View.VISIBLE
                    PaywallViewModel.OfferState.OFFER_AVAILABLE,
                    PaywallViewModel.OfferState.OFFER_REQUEST_FAILED ->
                        binding?.loadingIndicatorPrice?.visibility = View.GONE
                    else -> {}
                }
                OfferStateRenderer(this@PaywallFragment)(state)
            }
            // The button is disabled while a transaction runs and enabled again on failure so the
            // purchase can be retried. Other states leave it as it is.
            paywallViewModel.transactionState.observe(this.viewLifecycleOwner) { store ->
                when (store) {
                    PaywallViewModel.TransactionState.TRANSACTION_STARTED ->
                        binding?.continueButton?.isEnabled = false
                    PaywallViewModel.TransactionState.TRANSACTION_FAILED ->
                        binding?.continueButton?.isEnabled = true
                    // A completed purchase is drawn by TransactionStateRenderer (below), which starts
                    // number provisioning; its result leads to the confirmation screen.
                    PaywallViewModel.TransactionState.TRANSACTION_COMPLETED -> {}
                    else -> {}
                }
                TransactionStateRenderer(this@PaywallFragment)(store)
            }
            // Any error hides the price spinner before the handler runs.
            paywallViewModel.errorEvent.observe(this.viewLifecycleOwner) { event ->
                binding?.loadingIndicatorPrice?.visibility = View.GONE
                ProvisionErrorHandler(this@PaywallFragment)(event)
            }
            secondNumberProvisioningViewModel.provisionedNumber.observe(this.viewLifecycleOwner) { provNum ->
                PhoneNumberSuccessReference(this@PaywallFragment)(provNum)
            }
            secondNumberProvisioningViewModel.provisionError.observe(this.viewLifecycleOwner) { provNum ->
                binding?.loadingIndicatorPrice?.visibility = View.GONE
                ShowProvisionErrorReference(this@PaywallFragment)(provNum)
            }
            // This writes the same enabled flag as the transaction observer, so the last value
            // from either one wins. A later false disables the button even after a failure enabled
            // it.
            secondNumberProvisioningViewModel.subscriptionAllowed.observe(this.viewLifecycleOwner) { allowed ->
                binding?.continueButton?.isEnabled = allowed
                SubscriptionActivatedReference(this@PaywallFragment)(allowed)
            }
        }

        binding?.let {
            // Falls back to the E.164 form when the picked number has no display text.
            if (onboardingArgs.selectedPhoneNumber.phoneNumberDisplay.isNullOrEmpty())
                it.provisionedNumber.text = onboardingArgs.selectedPhoneNumber.phoneNumberE164
            else
                it.provisionedNumber.text = onboardingArgs.selectedPhoneNumber.phoneNumberDisplay
        }

        binding?.let {
            // The listener runs on every layout pass and is never removed. Direction 1 means the
            // content can still scroll down, and then the rule is shown. Otherwise it becomes
            // INVISIBLE and keeps its space, and only when it is visible.
            it.scrollView.viewTreeObserver.addOnGlobalLayoutListener(
                ViewTreeObserver.OnGlobalLayoutListener {
                    if (it.scrollView.canScrollVertically(1)) {
                        binding?.horizontalRule?.visibility = View.VISIBLE
                    } else if (binding?.horizontalRule?.isVisible == true) {
                        binding?.horizontalRule?.visibility = View.INVISIBLE
                    }
                }
            )
        }
        // Back presses are consumed while the paywall is shown.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner) {
        }
    }

    fun showLoadingAndRefresh() {
        // The method returns at once while detached. Otherwise the spinner shows and prepareOffer
        // runs in the view model's scope, not the view's. The offer-state or error observers hide
        // the spinner again.
        if (context == null) return
        binding?.loadingIndicatorPrice?.visibility = View.VISIBLE
        paywallViewModel.viewModelScope.launch {
            paywallViewModel.prepareOffer()
        }
    }

    override fun onPause() {
        super.onPause()
        pendingTimerTask?.cancel()
        context?.let {
            // The status bar uses the background colour while paused and white while resumed (see
            // onResume).
            requireActivity().window.statusBarColor = it.getColor(R.color.background)
        }
    }

    override fun onResume() {
        super.onResume()
        context?.let {
            requireActivity().window.statusBarColor = it.getColor(R.color.white)
        }
        // The offer is requested again on every resume, including a return from another screen.
        showLoadingAndRefresh()
    }

    companion object {
        const val FIRST_INDEX = 0

        /**
         * A null userStatus and a null email both lead to the account-issue screen, whose callback
         * reloads the offer. With an email, the confirmation screen gets the activity, the nav
         * controller, the email and the number.
         */
        fun provisionNumber(paywallFragment: PaywallFragment, phoneNumber: PhoneNumber) {
            val email = paywallFragment.paywallViewModel.userStatus?.email
            if(email == null) {
                paywallFragment.router.showAccountIssue(paywallFragment.findNavController()) {
                    paywallFragment.showLoadingAndRefresh()
                }
            } else {
                paywallFragment.onboardingCoordinator.showPhoneNumberConfirmation(
                    paywallFragment.activity,
                    paywallFragment.findNavController(),
                    email,
                    phoneNumber
                )
            }
        }
    }
}
