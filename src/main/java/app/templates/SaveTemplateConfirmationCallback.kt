/*
 * Once the user confirms, starts DeleteTemplateCoroutine for the template the dialog was opened
 * with, in the view model's scope on its dispatcher; cancelling does nothing.
 */
package app.templates

import com.raltafen.chalkboard.ui.custom.dialogs.ConfirmationDialogCallback
import com.raltafen.chalkboard.ui.main.template.createtemplate.CreateTemplateDialog
import coroutines.CoroutineLauncher
import bp.DeleteTemplateCoroutine

internal class SaveTemplateConfirmationCallback(
    private val dialog: CreateTemplateDialog
) : ConfirmationDialogCallback {

    // Launch the confirmed action for the current template on the view model's dispatcher
    override fun onConfirm() {
        val viewModel = dialog.viewModel
        // Both !! require the dialog to have been opened with an existing template that has an id;
        // otherwise onConfirm throws NullPointerException before anything is launched.
        val currentTemplateId = dialog.args.messageTemplate!!.id!!
        val scope = CoroutineLauncher.viewModelScope(viewModel)
        val task = DeleteTemplateCoroutine(currentTemplateId, viewModel)
        CoroutineLauncher.launch(scope, viewModel.dispatcher) { task() }
    }

    override fun onCancel() { }
}
