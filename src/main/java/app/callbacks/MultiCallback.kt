/*
 * Supplies tab titles for a TabLayoutMediator, using target as the TabLayout whose context loads
 * the strings and extra as the adapter whose secondTabPosition marks the lists tab.
 */
package app.callbacks

import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.raltafen.chalkboard.R
import com.raltafen.chalkboard.ui.main.phonebook.PhonebookFragment
import app.phonebook.TabPagerAdapter

/** Shared implementation of several unrelated callbacks; [mode] selects the listener event in [invoke]. */
// @formatter:off
class MultiCallback(
    val target: Any,
    val mode: Int,
    val extra: Any
)
    : TabLayoutMediator.TabConfigurationStrategy {
// @formatter:on

    override fun onConfigureTab(tab: TabLayout.Tab, position: Int) {
        val tabLayoutView = target as TabLayout
        val phonebookStateAdapter = extra as TabPagerAdapter
        val default = PhonebookFragment.defaultTabIndex
        // Position 0 gets the customers title even if secondTabPosition is also 0, and other
        // positions fall back to it. Two spaces pad each side.
        val tabTitle = "  ${
            tabLayoutView.context?.getString(
                if (position == 0) R.string.customers_title else if (position == phonebookStateAdapter.secondTabPosition) R.string.lists_title else R.string.customers_title
            )
        }  "

        tab.text = tabTitle
    }

}
