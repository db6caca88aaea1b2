/*
 * Adapts two lambdas to ConfirmationDialogCallback, routing onConfirm to confirmAction and
 * onCancel to cancelAction, adding no behavior.
 */
package app.customers.edit

import com.raltafen.chalkboard.ui.custom.dialogs.ConfirmationDialogCallback

class ConfirmationCallbackAdapter(
    val cancelAction: () -> Unit,
    val confirmAction: () -> Unit
) : ConfirmationDialogCallback {
    override fun onConfirm() {
        confirmAction()
    }

    override fun onCancel() {
        cancelAction()
    }
}
