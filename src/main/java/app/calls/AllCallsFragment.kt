/*
 * Shows the full call list in a swipe-to-refresh recycler driven by a view model shared with the
 * host activity. onViewCreated builds the adapter and scroll listeners, starts a refetch, and only
 * then registers observers, because the calls observer writes to the adapter. Each list update
 * stops the refresh spinner, hides the paging footer and hands the calls to the adapter. Footer
 * state, errors and company selection go to separate observer classes that each receive this
 * fragment.
 */
package app.calls

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.main.MainViewModel
import app.navigation2.CallLauncher
import app.navigation2.CustomerNavigator
import app.navigation2.ErrorNavigator
import androidx.lifecycle.Observer
import app.ui.multiselect.BindingFragment
import app.ui.binding2.AllMissedCallsTabBinding
import com.raltafen.chalkboard.ui.custom.recyclerviews.LinearLayoutManagerWrapper
import com.raltafen.chalkboard.ui.custom.viewmodel.PagingFooterViewModel
import com.raltafen.chalkboard.ui.main.calls.CallsRecyclerAdapter
import org.koin.android.ext.android.getKoin
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import phonebook.helpers.ScrollFadeListener

class AllCallsFragment :
    BindingFragment<AllMissedCallsTabBinding>() {

    // Shared with the hosting activity
    val callsViewModel : AllCallsViewModel by sharedViewModel()

    /**
     * Also shared with the activity; supplies the selected company id for the adapter and the
     * company-change event.
     */
    internal val customerViewModel : MainViewModel by sharedViewModel()

    /**
     * Each navigator is fetched from Koin on first use. With PUBLICATION, concurrent first reads
     * may run the lookup twice, but every reader gets the first stored value.
     */
    val customerNavigator by lazy(LazyThreadSafetyMode.PUBLICATION) { getKoin().get<CustomerNavigator>() }
    val callNavigator by lazy(LazyThreadSafetyMode.PUBLICATION) { getKoin().get<CallLauncher>() }
    val customerRepository by lazy(LazyThreadSafetyMode.PUBLICATION) { getKoin().get<ErrorNavigator>() }


    /**
     * Assigned only in setupRecyclerView; reading it before then throws
     * UninitializedPropertyAccessException.
     */
    internal lateinit var adapter: CallsRecyclerAdapter

    override fun getBindingInflater(): (LayoutInflater, ViewGroup?, Boolean) -> AllMissedCallsTabBinding =
        AllMissedCallsTabBinding::inflate

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding?.apply {
            setupRecyclerView()
            refreshLayout.setOnRefreshListener { AllCallsViewModel.refetchAllCalls(callsViewModel) }
            refetchCallsAndScrollToInitialPosition()
        }
        setupObservers()
    }

    private fun setupRecyclerView() {
        binding?.apply {
            val layoutManager = LinearLayoutManagerWrapper(requireContext())
            recyclerView.apply {
                this.layoutManager = layoutManager
                // A null id becomes an empty string, so null or "" gives length 0 and false; any
                // non-empty id, such as "42", gives true.
                val isMultiNumberAccount = customerViewModel.getSelectedCompanyId().orEmpty().length > 0
                this@AllCallsFragment.adapter =
                        CallsRecyclerAdapter(viewLifecycleOwner, callsViewModel, isMultiNumberAccount)
                this@AllCallsFragment.adapter.listener = CallsAdapterListener(this@AllCallsFragment)
                this.adapter = this@AllCallsFragment.adapter

                val scrollListener =
                        CallsPagingScrollListener(layoutManager, this@AllCallsFragment)
                addOnScrollListener(scrollListener)
            }
            val scrollFadeListener = ScrollFadeListener(shadowView)
            // Added as a second listener, so it runs alongside the paging listener rather than
            // replacing it.
            recyclerView.addOnScrollListener(scrollFadeListener)
        }
    }

    private fun refetchCallsAndScrollToInitialPosition() {
        AllCallsViewModel.refetchAllCalls(callsViewModel)
    }

    private fun setupObservers() {
        callsViewModel.callsView.observe(viewLifecycleOwner) { allCalls ->
            binding?.refreshLayout?.isRefreshing = false
            // Hidden on every delivery so a loading footer left by paging does not stay under the
            // new list.
            adapter.footerState = PagingFooterViewModel.State.HIDDEN
            adapter.setCallActivities(allCalls)
        }

        callsViewModel.state.observe(
            viewLifecycleOwner,
            Observer(FooterStateObserver(this))
        )

        callsViewModel.errors.observe(
            viewLifecycleOwner,
            Observer(ErrorDialogHandler(this))
        )

        customerViewModel.selectedCompanyEvent.observe(
            viewLifecycleOwner,
            Observer(PhoneNumberHeaderUpdater(this))
        )
    }

    companion object { const val initialPosition = 0 }
}
