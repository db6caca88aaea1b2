/*
 * Asks for confirmation before canceling an invite: called with a user id, it opens a simple
 * confirmation dialog through the fragment's router. Only when the user confirms does it start the
 * fragment's invite-canceled coroutine for that same id.
 */
package com.raltafen.chalkboard.ui.main.settings.users

import androidx.navigation.fragment.findNavController
import com.raltafen.chalkboard.R
import com.raltafen.chalkboard.routing.Confirm
import app.navigation.inviteCanceledClickedCoroutine

class CancelInviteHandler(private val fragment: UsersFragment) : Function1<String, Unit> {
    override fun invoke(userId: String) {
        fragment.router.showSimpleConfirmation(
            fragment.findNavController(),
            Confirm.Simple(
                header = fragment.getString(R.string.cancel_invite_dialog_title),
                warning = fragment.getString(R.string.simple_confirm_dialog_generic_message),
                onClickConfirm = { fragment.inviteCanceledClickedCoroutine(userId) }
            )
        )
    }
}
