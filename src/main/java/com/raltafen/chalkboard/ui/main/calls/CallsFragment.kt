/*
 * Builds the calls screen from a tab strip bound to a view pager, plus a floating dial button.
 * Each selected tab position is written to a saved state handle and read back when the view is
 * bound, so the pager reopens on that tab. The button is disabled whenever dialer reports an
 * active call or callStateMerged emits true, and hidden when the shared subtitle is null or empty.
 * onResume asks the shared view model to refresh the selected company.
 */
package com.raltafen.chalkboard.ui.main.calls

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import app.ui.multiselect.BindingFragment
import app.ui.multiselect.TabSelectionStyler
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.raltafen.chalkboard.R
import com.raltafen.chalkboard.databinding.FragmentCallsBinding
import phonebook.helpers.setFabEnabled
import app.main.MainViewModel
import app.navigation2.CallNavigator
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import app.dialer.MainPagerAdapter
import app.dialer.SavedStateViewModel
import app.voip.VoipCallHandler

class CallsFragment : BindingFragment<FragmentCallsBinding>() {

    companion object {
        private const val DEFAULT_TAB_INDEX = 0
    }

    override fun getBindingInflater(): (
        inflater: LayoutInflater,
        container: ViewGroup?,
        attachToParent: Boolean
    ) -> FragmentCallsBinding = FragmentCallsBinding::inflate

    /**
     * Scoped to this fragment, unlike dialerViewModel, which Koin shares with the hosting
     * activity.
     */
    private val callsViewModel: SavedStateViewModel by viewModels()

    private val dialer: VoipCallHandler by inject()
    private val contactNavigator: CallNavigator by inject()
    private val dialerViewModel: MainViewModel by sharedViewModel()

    override fun onViewBound() {

        binding?.apply {

            val pagerAdapter = MainPagerAdapter(this@CallsFragment)
            viewPager.adapter = pagerAdapter
            viewPager.isSaveEnabled = true

            tabs.addOnTabSelectedListener(TabSelectionStyler())

            // Remember the selected tab so it can be restored when the view is recreated
            tabs.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
                override fun onTabSelected(tab: TabLayout.Tab?) {
                    if (tab != null) {
                        callsViewModel.savedStateHandle["selected_calls_tab"] = tab.position
                    }
                }

                override fun onTabUnselected(tab: TabLayout.Tab?) {}

                override fun onTabReselected(tab: TabLayout.Tab?) {}
            })

            tabs.tabRippleColor = null
            tabs.setTabRippleColorResource(R.color.clear)

            // Falls back to tab 0 when nothing was saved. For example, if the user last selected
            // position 2, the view is rebuilt with lastTab = 2.
            val lastTab =
                callsViewModel.savedStateHandle.get<Int>("selected_calls_tab")
                    ?: DEFAULT_TAB_INDEX

            // Attached before the pager jumps to lastTab, so the mediator moves the tab selection
            // along with that jump.
            TabLayoutMediator(tabs, viewPager) { tab, position ->
                tab.text = pagerAdapter.getTabTitle(tabs.context, position)
            }.attach()

            // Passing false jumps straight to the page without a scroll animation.
            viewPager.setCurrentItem(lastTab, false)

            btnOpenDialer.setOnClickListener {
                val text = ""
                val key = ""
                val selectedCompanyId =
                    dialerViewModel.getSelectedCompanyId().orEmpty()
                contactNavigator.navigateToCustomerDetails(findNavController(), null)
            }

            // Sets the enabled state right away, before the observer below delivers any value.
            btnOpenDialer.setFabEnabled(!dialer.hasActiveCall())

            dialer.callStateMerged.observe(viewLifecycleOwner) {
                btnOpenDialer.setFabEnabled(!it)
            }

            dialerViewModel.subtitle.observe(viewLifecycleOwner, ::renderDialButton)
        }

    }

    /**
     * An empty or null subtitle hides the button. For example, "" gives GONE and "555" gives
     * VISIBLE.
     */
    private fun renderDialButton(currentAreaCode: String?) {
        binding?.btnOpenDialer?.run {
            visibility = if (currentAreaCode.isNullOrEmpty()) View.GONE else View.VISIBLE
        }
    }

    override fun onResume() {
        super.onResume()
        // Runs each time the fragment returns to the foreground, so the company selection is
        // refreshed on every resume.
        dialerViewModel.refreshSelectedCompany()
    }

}
