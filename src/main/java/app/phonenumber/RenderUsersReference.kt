/*
 * Shows the business's users on the settings screen: it hides the loading bar, replaces the
 * adapter's user list with a sorted copy when the contents differ, and enables collapsing.
 */
package app.phonenumber

import androidx.core.view.isVisible
import app.voip.ChainedContactComparator
import app.voip.ContactSortComparator
import app.voip.DigitFirstComparator
import app.voip.UserBusinessComparator
import com.raltafen.chalkboard.models.UserInBusiness
import com.raltafen.chalkboard.ui.main.phoneNumber.PhoneNumberSettingsFragment

internal class RenderUsersReference(private val fragment: PhoneNumberSettingsFragment) : (Any?) -> Unit {

    override fun invoke(p1: Any?) {
        val conference = p1 as List<UserInBusiness>
        fragment.contentBinding?.loadingBar?.isVisible = false
        val value = fragment.usersAdapter
        val lazy = value.users
        // Equal size plus containsAll counts as unchanged, ignoring order and duplicate counts;
        // for example [a, a, b] against [a, b, b] is not rebuilt.
        if (lazy.size != conference.size || !lazy.containsAll(conference)) {
            lazy.clear()
            // The adapter's own list is mutated in place, filled with the incoming users sorted by
            // the chained comparator.
            lazy.addAll(conference.sortedWith(UserBusinessComparator(ChainedContactComparator(DigitFirstComparator(ContactSortComparator())), String.CASE_INSENSITIVE_ORDER)))
            // The whole rebuilt list is reported as changed.
            value.notifyDataSetChanged()
        }
        // Collapsing is enabled even when the list was left as it was.
        fragment.enableCollapse()
    }
}
