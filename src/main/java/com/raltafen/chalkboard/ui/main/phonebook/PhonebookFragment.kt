/*
 * Shows a tabbed phonebook screen in which a ViewPager, fed by TabPagerAdapter, is linked to a
 * TabLayout through TabLayoutMediator. The selected tab index lives in the TabViewModel's
 * savedStateHandle under getSelectedTabKey(). It is seeded from the "starting_position" argument
 * on every bind, updated by a tab listener, and read back to position the pager. Each resume asks
 * the activity-shared MainViewModel to refresh the selected company.
 */
package com.raltafen.chalkboard.ui.main.phonebook

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import app.phonebook.TabPagerAdapter
import app.phonebook.TabViewModel
import app.main.MainViewModel
import com.raltafen.chalkboard.databinding.FragmentPhonebookBinding
import app.ui.multiselect.BindingFragment
import app.ui.multiselect.TabSelectionStyler
import app.callbacks.MultiCallback
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.raltafen.chalkboard.routing.PhonebookStaringPosition
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

class PhonebookFragment :
    BindingFragment<FragmentPhonebookBinding>() {

    companion object {
        const val defaultTabIndex = 0
    }

    /**
     * Koin's sharedViewModel scopes this instance to the host activity, so other fragments of that
     * activity see the same MainViewModel.
     */
    private val parentViewModel: MainViewModel by sharedViewModel()

    /**
     * The JvmName annotation names the generated getter tabViewModel for JVM callers.
     */
    @get:JvmName("tabViewModel")
    private val phonebookViewModel: TabViewModel by viewModels()

    override fun getBindingInflater(): (LayoutInflater, ViewGroup?, Boolean) -> FragmentPhonebookBinding =
        FragmentPhonebookBinding::inflate

    override fun onViewBound() {
        binding?.apply {

            val pagerAdapter = TabPagerAdapter(this@PhonebookFragment)
            // Set up a ViewPager.
            viewPager.apply {
                adapter = pagerAdapter
                isSaveEnabled = true
                // A limit of 1 keeps one page on each side of the visible page alive.
                offscreenPageLimit = 1
            }

            // The safe cast yields null when the argument is absent or of another type, and that
            // case falls to the else branch.
            val phonebookStartPosition =
                (arguments?.getSerializable("starting_position") as? PhonebookStaringPosition)

            // The stored index is overwritten on every bind. Top and a missing argument map to 0,
            // and Bottom maps to 1, so a Bottom argument opens the second page.
            when {
                phonebookStartPosition == PhonebookStaringPosition.Top -> {
                    phonebookViewModel.savedStateHandle[phonebookViewModel.getSelectedTabKey()] = 0
                }
                phonebookStartPosition == PhonebookStaringPosition.Bottom -> {
                    phonebookViewModel.savedStateHandle[phonebookViewModel.getSelectedTabKey()] = 1
                }
                else -> {
                    phonebookViewModel.savedStateHandle[phonebookViewModel.getSelectedTabKey()] = 0
                }
            }

            // Register a TabSelectionStyler as an OnTabSelectedListener
            tabs.addOnTabSelectedListener(TabSelectionStyler())

            // This pageCallback will get notified every time the user selects a new tab.
            val pageCallback = object : TabLayout.OnTabSelectedListener {

                // The tapped tab's position is written under the same key, so the saved state
                // follows the visible page.
                override fun onTabSelected(tab: TabLayout.Tab?) {
                    tab?.apply {
                        phonebookViewModel.savedStateHandle[phonebookViewModel.getSelectedTabKey()] = this.position
                    }
                }

                override fun onTabUnselected(tab: TabLayout.Tab?) {
                }

                override fun onTabReselected(tab: TabLayout.Tab?) {
                }
            }
            // Register the pageCallback as an OnTabSelectedListener
            tabs.addOnTabSelectedListener(pageCallback)

            // The defaultTabIndex fallback applies only when the key holds null. The value is read
            // before the mediator is attached.
            val currentTab: Int = phonebookViewModel.savedStateHandle[
                    phonebookViewModel.getSelectedTabKey()] ?: defaultTabIndex

            TabLayoutMediator(tabs, viewPager,
                MultiCallback(
                    tabs,
                    8,
                    pagerAdapter,
                )
            )
            .attach()

            // Passing false skips the smooth-scroll animation, so the pager jumps straight to the
            // stored page.
            viewPager.setCurrentItem(currentTab, false)
        }
    }

    fun getPhonebookViewModel() = phonebookViewModel

    override fun onResume() {
        super.onResume()

        parentViewModel.refreshSelectedCompany()
    }

}
