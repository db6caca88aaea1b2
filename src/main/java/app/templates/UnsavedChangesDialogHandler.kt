/*
 * Decides how leaving the template dialog goes, based on a flag saying whether the user changed
 * anything. When the flag is true, it opens a drawer confirmation: its confirm button goes back
 * through UnsavedChangesCallback, and its cancel button keeps editing. When the flag is false or
 * null, it navigates back at once.
 */
package app.templates

import com.raltafen.chalkboard.R
import com.raltafen.chalkboard.ui.custom.dialogs.ConfirmationDialogViewModel
import com.raltafen.chalkboard.ui.main.template.createtemplate.CreateTemplateDialog
import androidx.navigation.fragment.NavHostFragment

internal class UnsavedChangesDialogHandler(
    private val dialog: CreateTemplateDialog
) : Function1<Boolean?, Unit> {

    override fun invoke(it: Boolean?) {
        // If user has made changes, show confirmation dialog
        if (it == true) {
            // Show unsaved changes confirmation dialog
            dialog.router.showDrawerConfirmation(
                navController = NavHostFragment.findNavController(dialog),
                model = ConfirmationDialogViewModel(
                    title = dialog.getString(R.string.lose_changes_title),
                    message = dialog.getString(R.string.lose_changes_template_message),
                    cancelText = dialog.getString(R.string.keep_editing),
                    confirmText = dialog.getString(R.string.discard_changes),
                    callback = UnsavedChangesCallback(dialog)
                )
            )
        } else {
            // No changes, navigate back without prompting
            dialog.navigateBackTemplatesScreen()
        }
    }
}
