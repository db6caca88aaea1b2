/*
 * Reapplies the dialog's window and content state each time a non-null role arrives, while null
 * roles leave it unchanged.
 */
package app.dialog.callbacks

import com.raltafen.chalkboard.type.UserRole
import com.raltafen.chalkboard.ui.custom.dialogs.SubEndedAccSuspendedDialog

internal class UserRoleHandler(private val dlg: SubEndedAccSuspendedDialog) : (UserRole?) -> Unit {
    override fun invoke(role: UserRole?) {
        role?.also {
            dlg.applyWindowAndContentState()
        }
    }
}
