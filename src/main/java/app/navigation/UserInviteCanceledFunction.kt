/*
 * Handles a cancelled invitation by showing a snackbar on the fragment's root layout. It then
 * removes the user with the delivered id from the list adapter. If no user has that id, the list
 * is left untouched.
 */
package app.navigation

import android.view.View
import app.ui.binding2.ConstraintProgressListBinding
import com.raltafen.chalkboard.R
import com.raltafen.chalkboard.ui.main.settings.users.UsersFragment

class UserInviteCanceledFunction(private val fragment: UsersFragment) : Function1<String?, Unit> {
    override fun invoke(p1: String?) {
        val router = fragment.router
        router.showSnackbar(
            fragment.contentBinding?.rootLayout as View,
            fragment.getString(R.string.user_invite_canceled),
            null
        )


        val userListAdapter = fragment.usersAdapter.value as UserListAdapter
        val userId = p1 ?: ""
        // Linear scan by id, where indexOfFirst gives -1 when nothing matches.
        var listIndex = userListAdapter.users.indexOfFirst {
            it.id == userId
        }
        if (listIndex != -1) {
            userListAdapter.users.removeAt(listIndex)
            userListAdapter.notifyItemRemoved(listIndex)
            // Rows from the removed position onward are rebound so their position-dependent
            // content is refreshed.
            userListAdapter.notifyItemRangeChanged(listIndex, userListAdapter.users.size)
        }
    }
}
