/*
 * Replaces the users list shown by UsersFragment with a sorted copy of the delivered list. It
 * hides the progress bar first and refreshes the list state last.
 */
package app.navigation

import android.view.View
import app.ui.binding2.ConstraintProgressListBinding
import com.raltafen.chalkboard.models.UserInBusiness
import com.raltafen.chalkboard.ui.main.settings.users.UsersFragment

class RenderUsersListFunction(private val fragment: UsersFragment) : Function1<List<UserInBusiness>, Unit> {
    override fun invoke(p1: List<UserInBusiness>) {
        fragment.contentBinding?.progressBar?.visibility = View.GONE

        // Sorted by UserComparator with case-insensitive text order, in which nulls come first.
        val users = p1.sortedWith(UserComparator(nullsFirst(String.CASE_INSENSITIVE_ORDER)))
        val currentList = (fragment.usersAdapter.value as UserListAdapter).users
        // The size is captured before clearing. For example, 3 old rows and 5 new users give a
        // removal of range (0, 3), then an insertion of (0, 5).
        val removedCount = currentList.size
        currentList.clear()
        fragment.usersAdapter.value.notifyItemRangeRemoved(0, removedCount)
        currentList.addAll(users)
        fragment.usersAdapter.value.notifyItemRangeInserted(0, currentList.size)

        fragment.updateListState()
    }
}
