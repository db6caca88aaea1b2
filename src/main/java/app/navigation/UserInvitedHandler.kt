/*
 * Confirms a sent invitation by showing a snackbar on the invite screen's root layout, then ends
 * the invite-users flow. The Unit argument carries no data.
 */
package app.navigation

import android.view.View
import androidx.navigation.fragment.findNavController
import com.raltafen.chalkboard.R
import com.raltafen.chalkboard.ui.main.settings.users.InviteUsersEmailFragment

    /**
     * Shows a confirmation once the invitation has been sent.
     */
    internal class UserInvitedHandler(private val fragment: InviteUsersEmailFragment)
        : (Unit) -> Unit {
        override fun invoke(unit: Unit) {
            fragment.router.value.showSnackbar(
                    rootView = fragment.binding?.rootLayout as View,
                    message = fragment.getString(R.string.user_invite_sent),
                    onSnackbarDismissed = null)
            // The snackbar is requested first and given no dismiss callback, so finishing the flow
            // does not wait for it.
            fragment.storeService.value.finishInviteUsers(fragment.findNavController())
        }
    }
