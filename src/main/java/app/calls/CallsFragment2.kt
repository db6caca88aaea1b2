package app.calls

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.main.MainViewModel
import app.navigation2.CallNavigator2
import app.navigation2.CustomerNavigator
import app.navigation2.ErrorNavigator
import app.payment.ObserverDispatcher
import app.payment.ScreenObserver
import app.ui.multiselect.BindingFragment
import challenge.ui.StateObserver
import app.ui.binding2.AllMissedCallsTabBinding
import com.raltafen.chalkboard.ui.custom.recyclerviews.LinearLayoutManagerWrapper
import com.raltafen.chalkboard.ui.custom.viewmodel.PagingFooterViewModel
import com.raltafen.chalkboard.ui.main.calls.CallsRecyclerAdapter
import org.koin.android.ext.android.getKoin
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import phonebook.helpers.ScrollFadeListener

class CallsFragment2 :
    BindingFragment<AllMissedCallsTabBinding>() {

    // Shared with the hosting activity
    val callsViewModel : AllCallsViewModel by sharedViewModel()

    private val customerViewModel : MainViewModel by sharedViewModel()

    val customerNavigator by lazy(LazyThreadSafetyMode.PUBLICATION) { getKoin().get<CustomerNavigator>() }
    val callNavigator by lazy(LazyThreadSafetyMode.PUBLICATION) { getKoin().get<CallNavigator2>() }
    val customerRepository by lazy(LazyThreadSafetyMode.PUBLICATION) { getKoin().get<ErrorNavigator>() }


    private lateinit var adapter: CallsRecyclerAdapter

    override fun getBindingInflater(): (LayoutInflater, ViewGroup?, Boolean) -> AllMissedCallsTabBinding =
        AllMissedCallsTabBinding::inflate

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding?.apply {
            setupRecyclerView()
            refreshLayout.setOnRefreshListener { callsViewModel.refetchAllCalls() }
            refetchCallsAndScrollToInitialPosition()
        }
        setupObservers()
    }

    private fun setupRecyclerView() {
        binding?.apply {
            val layoutManager = LinearLayoutManagerWrapper(requireContext())
            recyclerView.apply {
                this.layoutManager = layoutManager
                val isMultiNumberAccount = customerViewModel.selectedCompanyId.length > 0
                this@CallsFragment2.adapter =
                        CallsRecyclerAdapter(viewLifecycleOwner, callsViewModel, isMultiNumberAccount)
                this@CallsFragment2.adapter.listener = CallsAdapterListener(this@CallsFragment2)
                this.adapter = this@CallsFragment2.adapter

                val scrollListener =
                        CallsPagingScrollListener(layoutManager, this@CallsFragment2)
                addOnScrollListener(scrollListener)
            }
            val scrollFadeListener = ScrollFadeListener(upperShadowView)
            recyclerView.addOnScrollListener(scrollFadeListener)
        }
    }

    private fun refetchCallsAndScrollToInitialPosition() {
        callsViewModel.refetchAllCalls()
    }

    private fun setupObservers() {
        callsViewModel.callsView.observe(viewLifecycleOwner) { allCalls ->
            binding?.refreshLayout?.isRefreshing = false
            adapter.setFooterState(PagingFooterViewModel.State.HIDDEN)
            adapter.setCallActivities(allCalls)
        }

        callsViewModel.state.observe(
            viewLifecycleOwner,
            ScreenObserver(viewStateObserver = FooterStateObserver(host = this))
        )

        callsViewModel.errors.observe(
            viewLifecycleOwner,
            ObserverDispatcher(ErrorDialogHandler(forFragment = this))
        )

        customerViewModel.selectedCompanyEvent.observe(
            viewLifecycleOwner,
            StateObserver(PhoneNumberHeaderUpdater(this))
        )
    }

    companion object { const val initialPosition = 0 }
}
