/*
 * Handles an exception from the invite flow. It pops the current destination, then shows an error
 * dialog built from two fixed string resources, then hides the fragment's loading state.
 */
package app.navigation

import androidx.navigation.fragment.findNavController
import com.raltafen.chalkboard.R
import com.raltafen.chalkboard.routing.Dialog
import com.raltafen.chalkboard.ui.main.settings.users.InviteUserNumbersFragment

class HandleInviteErrorsHandler(private val fragment: InviteUserNumbersFragment) : (Exception) -> Unit {
            override fun invoke(p1: Exception) {
                // The exception is not read, so the dialog always shows the
                // problem_inviting_user_try_again text, whatever the cause.
                fragment.findNavController().popBackStack()
                val dialogNavigator = fragment.router
                val navigationController = fragment.findNavController()
                val header = fragment.getString(R.string.dialog_error_generic_header)
                val message = fragment.getString(R.string.problem_inviting_user_try_again)
                dialogNavigator.showStandardDialog(navigationController, Dialog.Error(header, message, null, null, null))
                fragment.hideLoading()
            }
        }
