/*
 * A no-argument callback that shows the email-copied snackbar over the results panel's root view
 * through the fragment's router. It does not touch the clipboard itself.
 */
package app.navigation

import app.ui.binding2.ResultsPanelBinding
import com.raltafen.chalkboard.R
import com.raltafen.chalkboard.ui.main.settings.users.UsersManagementFragment

class EmailCopyAction(
    private val fragment: UsersManagementFragment,
    private val binding: ResultsPanelBinding,
) : () -> Unit {
    override fun invoke() {
        fragment.router.showSnackbar(
            rootView = binding.rootView,
            message = fragment.getString(R.string.email_copied),
            null,
        )
    }
}
