/*
 * Callback for the unsaved-changes prompt: confirming navigates back to the templates screen,
 * while cancelling does nothing and leaves the dialog as it was.
 */
package app.templates

import com.raltafen.chalkboard.ui.custom.dialogs.ConfirmationDialogCallback
import com.raltafen.chalkboard.ui.main.template.createtemplate.CreateTemplateDialog

internal class UnsavedChangesCallback(
    private val dialog: CreateTemplateDialog
) : ConfirmationDialogCallback {

    override fun onCancel() { }

    override fun onConfirm() {
        dialog.navigateBackTemplatesScreen()
    }
}
