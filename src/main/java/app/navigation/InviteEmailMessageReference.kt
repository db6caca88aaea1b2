/*
 * Function object for the invite-email fragment that shows a non-null message in a standard error
 * dialog under the generic error header.
 */
package app.navigation

import androidx.navigation.fragment.findNavController
import com.raltafen.chalkboard.R
import com.raltafen.chalkboard.routing.Dialog
import com.raltafen.chalkboard.ui.main.settings.users.InviteUsersEmailFragment

final class InviteEmailMessageReference(private val fragment: InviteUsersEmailFragment) : (String?) -> Unit {
    override fun invoke(it: String?) {
        val s: String? = it
        if (s != null) {
            fragment.router.value.showStandardDialog(fragment.findNavController(), Dialog.Error(fragment.getString(R.string.dialog_error_generic_header), s))
        } else {
            // A null message falls back to the generic error display with an empty Exception.
            fragment.router.value.showErrorMessage(fragment.findNavController(), Exception())
        }
    }
}
