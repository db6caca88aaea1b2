/*
 * Screen listing blocked contacts, wiring a BlockListViewModel to a BlockListAdapter.
 * onViewCreated creates the view model first, then the adapter that shares it for the footer. It
 * then observes contacts, errors and footer state with the view lifecycle, and starts the fetch
 * last. Row actions go through BlockListListener, which reads this fragment's injected navigators.
 */
package com.raltafen.chalkboard.ui.main.settings.blocklist

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.autoreply.SettingsClickListener
import app.ui.multiselect.BindingFragment
import app.blocklist.BlockListViewModel
import app.blocklist.BlockedContactsUpdater
import app.blocklist.ErrorDialogHandler
import app.blocklist.PagingStateHandler
import com.raltafen.chalkboard.R
import com.raltafen.chalkboard.databinding.FragmentBlockListBinding
import com.raltafen.chalkboard.utilities.onFragmentBecomeVisible
import app.deleteaccount.OnClickDispatcher
import app.navigation2.BlockingNavigator
import app.navigation2.CustomerNavigator
import app.navigation2.ErrorNavigator
import app.navigation2.SettingsNavigator
import app.observers.DialogResultDispatcher
import app.observers.ResultDispatchObserver
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.getViewModel
import app.phonenumber.FragmentObserver
import app.voip.AppUtils

/** This fragment displays a list of blocked phone numbers. */
class BlockListFragment : BindingFragment<FragmentBlockListBinding>() {
    /**
     * Injected lazily by Koin on first access; internal so helpers in this module, such as
     * BlockListListener, can reach them.
     */
    internal val analyticsTracker: ErrorNavigator by inject()
    internal val settingsRepository: SettingsNavigator by inject()
    internal val blockNumberUseCase: BlockingNavigator by inject()
    internal val saveCustomerUseCase: CustomerNavigator by inject()

    /**
     * Set at the start of onViewCreated; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var viewModel: BlockListViewModel
    internal lateinit var adapter: BlockListAdapter

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        viewModel = getViewModel()

        // Uses viewLifecycleOwner, so footer observers stop when the view is destroyed rather than
        // the fragment.
        adapter = BlockListAdapter(viewLifecycleOwner, viewModel)
        adapter.listener = BlockListListener(this)

        // binding is nullable; if it is null, no adapter is attached and the apply block below is
        // skipped.
        binding?.lstBlockedNumbers?.adapter = adapter

        binding?.apply {
            // Observers are tied to viewLifecycleOwner so they are removed with the view and do
            // not pile up when the view is recreated.
            viewModel.blockedContacts.observe(viewLifecycleOwner, DialogResultDispatcher(16, BlockedContactsUpdater(this@BlockListFragment)))
            viewModel.errors.observe(viewLifecycleOwner, ResultDispatchObserver(16, ErrorDialogHandler(this@BlockListFragment)))
            viewModel.footerState.observe(viewLifecycleOwner, FragmentObserver(13, PagingStateHandler(this@BlockListFragment)))

            btnBlockNumber.setOnClickListener(SettingsClickListener(1, this@BlockListFragment))
            headerView.backButton.setOnClickListener(OnClickDispatcher(12, this@BlockListFragment))
        }

        // Under the test environment the fetch runs at once; otherwise it is handed to
        // onFragmentBecomeVisible, keyed to this destination's id.
        if (AppUtils.isTestEnvironment()) viewModel.fetchBlockedNumbers()
        else onFragmentBecomeVisible(R.id.blockListFragment) { viewModel.fetchBlockedNumbers() }
    }

    /**
     * Lets the base BindingFragment inflate the layout binding.
     */
    override fun getBindingInflater(): (LayoutInflater, ViewGroup?, Boolean) -> FragmentBlockListBinding =
        FragmentBlockListBinding::inflate

    companion object {
        const val DEFAULT_INT = 0
    }
}
