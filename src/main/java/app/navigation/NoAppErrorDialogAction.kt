/*
 * No-argument action that has the users-management fragment's router show a standard error dialog,
 * with title and message taken from the no_app_error string resources.
 */
package app.navigation

import androidx.navigation.fragment.findNavController
import com.raltafen.chalkboard.R
import com.raltafen.chalkboard.routing.Dialog
import com.raltafen.chalkboard.ui.main.settings.users.UsersManagementFragment

final class NoAppErrorDialogAction(private val fragment: UsersManagementFragment) : () -> Unit {
    override fun invoke()  {
        fragment.router.showStandardDialog(fragment.findNavController(), Dialog.Error(fragment.getString(R.string.no_app_error_title), fragment.getString(R.string.no_app_error_message)))

    }
}
