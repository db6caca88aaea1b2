/*
 * Shows a cannot-cancel-invite error dialog with the given message and then reloads the users
 * list. A null message is passed to the fragment's error handling as a bare Exception.
 */
package app.navigation

import androidx.navigation.fragment.findNavController
import com.raltafen.chalkboard.R
import com.raltafen.chalkboard.routing.Dialog
import com.raltafen.chalkboard.ui.main.settings.users.UsersFragment

    internal class ShowErrorMessageHandler(private val fragment: UsersFragment)
        : (String?) -> Unit {
        override fun invoke(exceptionMessage: String?) {
            exceptionMessage?.let {
                fragment.router.showStandardDialog(
                        fragment.findNavController(),
                        Dialog.Error(
                                header = fragment.getString(R.string.cant_cancel_invite),
                                message = it))
                // The reload is requested after the dialog, so the list reflects whatever the
                // failed cancel left on the server.
                fragment.loadUsers()
            } ?: fragment.handleError(Exception())
        }
    }
