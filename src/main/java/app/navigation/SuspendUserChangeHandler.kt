/*
 * Shows a snackbar on the content scroll view after a user's suspension state changes. True
 * selects user_suspended, while false and null both select user_unsuspended.
 */
package app.navigation

import com.raltafen.chalkboard.R
import com.raltafen.chalkboard.ui.main.settings.users.UsersManagementFragment

class SuspendUserChangeHandler(private val fragment: UsersManagementFragment) :
            (Boolean?) -> Unit {
            override fun invoke(p1: Boolean?) {
                // Comparing with true makes null behave like false; in either branch
                // contentBinding must be non-null, or the !! throws.
                if (p1 == true) {
                    val dialogNavigator = fragment.router
                    val view = fragment.contentBinding!!.rootScroll
                    val message = fragment.getString(R.string.user_suspended)
                    dialogNavigator.showSnackbar(view, message, null)
                } else {
                    val dialogNavigator = fragment.router
                    val view = fragment.contentBinding!!.rootScroll
                    val message = fragment.getString(R.string.user_unsuspended)
                    dialogNavigator.showSnackbar(view, message, null)
                }
            }
        }
