/*
 * Pops the current destination, then reports an invite error. A non-null string becomes the body
 * of an error dialog under the generic header.
 */
package app.navigation

import androidx.navigation.fragment.findNavController
import com.raltafen.chalkboard.R
import com.raltafen.chalkboard.routing.Dialog
import com.raltafen.chalkboard.ui.main.settings.users.InviteUserNumbersFragment

class ShowInviteErrorHandler(private val fragment: InviteUserNumbersFragment) : (String?) -> Unit {
        override fun invoke(p1: String?) {
            fragment.findNavController().popBackStack()
            if (p1 != null) {
                val dialogNavigator = fragment.router
                val navigationController = fragment.findNavController()
                val header = fragment.getString(R.string.dialog_error_generic_header)
                dialogNavigator.showStandardDialog(navigationController, Dialog.Error(header, p1, null, null, null))
            } else {
                // With no message, a fresh empty Exception goes to showErrorMessage, so what it
                // displays carries nothing from the original failure.
                val newInstance = Exception()
                val dialogNavigator = fragment.router
                dialogNavigator.showErrorMessage(fragment.findNavController(), newInstance)
            }
        }
    }
