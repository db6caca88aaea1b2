/*
 * Asks the user to confirm inviting new numbers with a simple confirmation dialog that holds the
 * follow-up work as a suspend lambda.
 */
package app.navigation

import androidx.navigation.fragment.findNavController
import com.raltafen.chalkboard.R
import com.raltafen.chalkboard.routing.Confirm
import com.raltafen.chalkboard.ui.main.settings.users.InviteUserNumbersFragment

class InviteConfirmDialogAction(private val fragment: InviteUserNumbersFragment) : () -> Unit {
            override fun invoke() {
                val dialogNavigator = fragment.router
                val navigationController = fragment.findNavController()
                val header = fragment.getString(R.string.invite_new_user_question)
                val warning = fragment.getString(R.string.invite_new_user_message)
                // Only wraps inviteNumbersRefreshCoroutine in a lambda; building it here does not
                // start the invite, which runs only if the router later invokes it.
                val parameter: suspend () -> Unit = { fragment.inviteNumbersRefreshCoroutine() }
                dialogNavigator.showSimpleConfirmation(navigationController, Confirm.Simple(header, warning, null, null, parameter))
            }
        }
