/*
 * Supplies the two pages of the calls screen's ViewPager2: an AllCallsFragment at position 0 and a
 * MissedCallsFragment at position 1, with any other position falling back to all calls.
 * getTabTitle picks the matching label for each tab.
 */
package app.dialer

import android.content.Context
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import app.calls.AllCallsFragment
import com.raltafen.chalkboard.R
import missedcalls.MissedCallsFragment

class MainPagerAdapter(fragment: Fragment) : FragmentStateAdapter(fragment) {

    private var firstFragment: AllCallsFragment? = null

    private var secondFragment: MissedCallsFragment? = null
    private val secondTabPosition = 1

    override fun getItemCount() = 2
    override fun createFragment(position: Int): Fragment {
        return when (position) {
            // The cached fragment is returned if present. Only the first request for this page
            // builds one and stores it, so repeated requests get the same instance.
            0 -> firstFragment ?: run {
                AllCallsFragment().also {
                    firstFragment = it
                }
            }
            secondTabPosition -> secondFragment ?: run {
                MissedCallsFragment().also {
                    secondFragment = it
                }
            }
            else -> firstFragment ?: run {
                AllCallsFragment().also {
                    firstFragment = it
                }
            }
        }
    }

    /** The tab's title: missed calls at the second position, all calls elsewhere. */
    fun getTabTitle(context: Context, position: Int): String =
        context.getString(if (position == secondTabPosition) R.string.missed else R.string.tab_calls)
}
