/*
 * Adapts DeleteAccountDialog.handleAccountDeletedResult to a (Boolean?) -> Unit callback and
 * passes null results through unchanged.
 */
package app.deleteaccount

import com.raltafen.chalkboard.ui.main.deleteAccount.DeleteAccountDialog

class AccountDeletedResultHandler(
    private val dialog: DeleteAccountDialog,
) : (Boolean?) -> Unit {

    override fun invoke(deleted: Boolean?) {
        dialog.handleAccountDeletedResult(deleted)
    }
}
