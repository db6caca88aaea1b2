/*
 * A no-argument callback that opens a simple confirmation dialog asking whether to invite the new
 * user. The invite is sent only when the user confirms.
 */
package app.navigation

import androidx.navigation.fragment.findNavController
import com.raltafen.chalkboard.R
import com.raltafen.chalkboard.routing.Confirm
import com.raltafen.chalkboard.ui.main.settings.users.InviteUserNumbersFragment

class InviteConfirmAction(
    private val fragment: InviteUserNumbersFragment
) : () -> Unit {
    override fun invoke() {
        fragment.router.showSimpleConfirmation(
            navController = fragment.findNavController(),
            confirm = Confirm.Simple(
                header = fragment.getString(R.string.invite_new_user_question),
                warning = fragment.getString(R.string.invite_new_user_message),
                onClickConfirm = {
                    fragment.inviteNumbersLoadCoroutine()
                }
            )
        )
    }
}
