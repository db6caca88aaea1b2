/*
 * After a number is removed, drops the matching row from the users adapter and shows a
 * removed_from_number snackbar on the content scroll view.
 */
package app.navigation

import com.raltafen.chalkboard.R
import com.raltafen.chalkboard.ui.main.settings.users.UsersManagementFragment

class NumberRemovedHandler(private val fragment: UsersManagementFragment) : (String?) -> Unit {
        override fun invoke(p1: String?) {
            val id = p1 ?: ""
            val adapter = fragment.usersAdapter.value
            val users = adapter.items
            val firstOrNull = users.firstOrNull { it.id == id }
            // The index is taken before removal, so notifyItemRemoved gets the row's old position;
            // when nothing matches it is -1 and is not used.
            val index = users.indexOf(firstOrNull)
            if (firstOrNull != null) {
                users.remove(firstOrNull)
                adapter.notifyItemRemoved(index)
                adapter.notifyItemRangeChanged(index, users.size)
            }
            // The snackbar is shown whether or not a row matched.
            val dialogNavigator = fragment.router
            val view = fragment.contentBinding!!.rootScroll
            val message = fragment.getString(R.string.removed_from_number)
            dialogNavigator.showSnackbar(view, message, null)
        }

    }
