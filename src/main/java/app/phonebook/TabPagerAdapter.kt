/*
 * Builds the phonebook screen's two ViewPager2 pages: customers at position 0 and lists at
 * secondTabPosition. Each call creates a new fragment, and positions past 1 fall back to
 * customers.
 */
package app.phonebook

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import app.clicks2.PhonebookListsFragment
import app.customers.PhonebookCustomersFragment
import app.ui.multiselect.BindingFragment

class TabPagerAdapter(fragment: Fragment) : FragmentStateAdapter(fragment) {
    val secondTabPosition = 1

    override fun getItemCount(): Int = 2

    override fun createFragment(position: Int): BindingFragment<*> {
        return when (position) {
            0 -> PhonebookCustomersFragment()
            secondTabPosition -> PhonebookListsFragment()
            else -> PhonebookCustomersFragment()
        }
    }
}
