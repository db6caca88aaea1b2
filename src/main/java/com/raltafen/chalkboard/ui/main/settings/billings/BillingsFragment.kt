/*
 * Shows the billing screen: a current-plan list and a billing-history list, both fed by a shared
 * BillingsViewModel. The fragment builds the adapters and registers one handler object per
 * view-model stream; those handlers receive the fragment and react to data, errors and
 * subscription results. Loading depends on the environment: test runs fetch billing information at
 * once, while other runs wait for the fragment to become visible and then pick the call to make.
 * The navigation arguments decide both that first call and which shell image is shown.
 */
package com.raltafen.chalkboard.ui.main.settings.billings

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.core.view.updateLayoutParams
import androidx.navigation.fragment.navArgs
import challenge.ui.ActionClickListener
import billing.BillingsStateHolder
import billing.BillingsUpdateHandler
import billing.BillingsViewModel
import billing.CancelSuccessHandler
import billing.CustomerChangedHandler
import billing.ErrorDialogHandler
import billing.PaymentSheetHandler
import billing.RenewSuccessHandler
import billing.ResubscribeHandler
import com.raltafen.chalkboard.R
import app.ui.binding2.CollapsingHeaderBinding
import app.ui.binding2.ScreenContentBinding as FragmentBillingsBinding
import com.raltafen.chalkboard.routing.DialogNavigator
import com.raltafen.chalkboard.ui.custom.recyclerviews.LinearLayoutManagerWrapper
import com.raltafen.chalkboard.utilities.onFragmentBecomeVisible
import com.raltafen.chalkboard.utilities.extensions.dpToPx
import app.ui.multiselect.HeaderFragment
import app.ui.multiselect.ViewClickDispatcher
import app.login.ClickDispatcher
import app.navigation2.ErrorNavigator
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.getViewModel
import app.voip.AppUtils

class BillingsFragment : HeaderFragment<CollapsingHeaderBinding, FragmentBillingsBinding>(R.id.layoutContent) {
    override val contentInflater = FragmentBillingsBinding::inflate
    override val headerInflater: Nothing? = null
    override val headerTitle: String
        get() = getString(R.string.billing)

    val analytics: ErrorNavigator by inject()
    val router: DialogNavigator by inject()

    private val billingStateViewModel by navArgs<BillingsStateHolder>()

    lateinit var viewModel: BillingsViewModel
    lateinit var billingCurrentPlanAdapter: BillingCurrentPlanAdapter
    lateinit var billingHistoryAdapter: BillingHistoryAdapter

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Assigned first because the adapters and every observer below read this view model.
        viewModel = getViewModel()
        setLoadingVisible(true)
        val context = requireContext()

        billingCurrentPlanAdapter = BillingCurrentPlanAdapter(
            context,
            viewLifecycleOwner,
            viewModel
        )
        billingHistoryAdapter = BillingHistoryAdapter(
            viewLifecycleOwner,
            viewModel,
        ).apply {
            listener = BillingHistoryListener(this@BillingsFragment)
        }

        // contentBinding is nullable, so when it is null neither list gets a layout manager or
        // adapter.
        contentBinding?.setupList(
            adapterCurrentPlanAdapter = billingCurrentPlanAdapter,
            billingHistoryAdapter = billingHistoryAdapter
        )

        // Every observer is tied to viewLifecycleOwner, so it detaches when the view is destroyed
        // rather than when the fragment is.
        viewModel.billingsData.observe(viewLifecycleOwner, BillingsUpdateHandler(this))
        viewModel.stripeSecrets.observe(viewLifecycleOwner, PaymentSheetHandler(this))
        viewModel.errorEvent.observe(viewLifecycleOwner, ErrorDialogHandler(this))
        viewModel.renewSubscriptionResult.observe(viewLifecycleOwner, CancelSuccessHandler(this))
        viewModel.renewalStatus.observe(viewLifecycleOwner, RenewSuccessHandler(this))
        viewModel.resubscribeResult.observe(viewLifecycleOwner, ResubscribeHandler(this))
        viewModel.customerChangedEvent.observe(viewLifecycleOwner, CustomerChangedHandler(this))

        // In a test environment the fetch starts immediately and setLoadingVisible(false) is never
        // called, so the loading state set above stays in place.
        if (AppUtils.isTestEnvironment()) {
            viewModel.fetchBillingInformation()
        } else {
            onFragmentBecomeVisible(R.id.billingsFragment) {
                setLoadingVisible(false)
                // Stripe keys are fetched only once when the arguments ask for it; otherwise billing info is reloaded
                if (billingStateViewModel.shouldFetch() && !viewModel.isRefreshing) {
                    // The flag is raised before the fetch, so a later visibility callback on this
                    // view model takes the else branch and reloads billing information instead of
                    // fetching again.
                    viewModel.isRefreshing = true
                    viewModel.fetchStripeSecretsAndKeys()
                } else {
                    viewModel.fetchBillingInformation()
                }
            }
        }

        contentBinding?.setupUi()
    }

    /**
     * Passing true hides the content and shows the loading layout. Passing false leaves both
     * layouts as they are and only refreshes the shell images and button loaders.
     */
    fun setLoadingVisible(visible: Boolean) {
        contentBinding?.run {
            if (visible) {
                layoutContent.isVisible = false
                layoutLoading.isVisible = true
            }
            // The background image and the logo are always opposites: showCancelled true shows the
            // logo and hides the background.
            shellBinding?.backgroundImage?.isVisible = !billingStateViewModel.showCancelled

            shellBinding?.logoImage?.isVisible = billingStateViewModel.showCancelled
            btnChangeCard.hideLoading()
            btnAddCard.hideLoading()
        }
    }

    private fun FragmentBillingsBinding.setupUi() {
        // Each button gets a different dispatcher type and code, and all three receive both the
        // binding and the fragment.
        btnChangeCard.setOnClickListener(ClickDispatcher(this, 11, this@BillingsFragment))
        btnAddCard.setOnClickListener(ViewClickDispatcher(this, 18, this@BillingsFragment))
        btnSubscription.setOnClickListener(ActionClickListener(this, 13, this@BillingsFragment))
    }

    private fun FragmentBillingsBinding.setupList(
        adapterCurrentPlanAdapter: BillingCurrentPlanAdapter,
        billingHistoryAdapter: BillingHistoryAdapter
    ) {
        lstCurrentPlan.run {
            // Each list needs its own layout manager instance, because a RecyclerView layout
            // manager cannot be attached to two lists.
            layoutManager = LinearLayoutManagerWrapper(requireContext())
            adapter = adapterCurrentPlanAdapter
        }
        lstBillingHistory.run {
            layoutManager = LinearLayoutManagerWrapper(requireContext())
            adapter = billingHistoryAdapter
        }
    }

    override fun onResume() {
        super.onResume()
        // The null check skips the status-bar change when the fragment has no context. Only after
        // that check is requireActivity called.
        context?.let {
            requireActivity().window.statusBarColor = it.getColor(R.color.white)
        }
    }

    /**
     * For example, hideCurrentPlan = true hides the header and the list and gives the next-billing
     * header a top margin of 0. With false, both views are shown and the top margin is 24 dp
     * converted to pixels.
     */
    fun setContentVisibility(hideCurrentPlan: Boolean) {
        contentBinding?.run {
            txtCurrentPlanHeader.visibility = if (hideCurrentPlan) View.GONE else View.VISIBLE
            lstCurrentPlan.visibility = if (!hideCurrentPlan) View.VISIBLE else View.GONE
            val top = if (hideCurrentPlan) 0.dpToPx else 24.dpToPx
            txtNextBillingDateHeader.updateLayoutParams<ViewGroup.MarginLayoutParams> {
                setMargins(12, top, 0, 0)
            }
        }
    }

}
