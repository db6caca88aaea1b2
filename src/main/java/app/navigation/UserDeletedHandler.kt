/*
 * After a user is deleted, shows a user_deleted snackbar on the content scroll view, then asks
 * firstService to go back through this fragment's nav controller.
 */
package app.navigation

import androidx.navigation.fragment.findNavController
import com.raltafen.chalkboard.R
import com.raltafen.chalkboard.ui.main.settings.users.UsersManagementFragment

class UserDeletedHandler(private val fragment: UsersManagementFragment) : (Unit) -> Unit {
        override fun invoke(p1: Unit) {
            val dialogNavigator = fragment.router
            val view = fragment.contentBinding!!.rootScroll
            val message = fragment.getString(R.string.user_deleted)
            dialogNavigator.showSnackbar(view, message, null)
            fragment.firstService.value.goBack(fragment.findNavController())
        }

    }
