/*
 * Reacts to the result of inviting numbers. A non-null string closes the current screen and shows
 * the user_invite_sent message as a snackbar on the shell root view. It then passes a nav
 * controller to the dependency's finishInviteUsers.
 */
package app.navigation

import androidx.navigation.fragment.findNavController
import com.raltafen.chalkboard.R
import com.raltafen.chalkboard.ui.main.settings.users.InviteUserNumbersFragment

class AddPhoneNumbersHandler(private val fragment: InviteUserNumbersFragment) : (String?) -> Unit {
        override fun invoke(p1: String?) {
            // A null value does nothing: no pop, no snackbar and no finish call.
            if (p1 != null) {
                val navigationController = fragment.findNavController()
                navigationController.popBackStack()
                val dialogNavigator = fragment.router
                // shellBinding must be non-null at this point, or the !! throws.
                val view = fragment.shellBinding!!.root
                val message = fragment.getString(R.string.user_invite_sent)
                dialogNavigator.showSnackbar(view, message, null)
                fragment.dependency.value.finishInviteUsers(fragment.findNavController())
            }
        }
    }
