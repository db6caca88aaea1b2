/*
 * Error handler for the greeting edit dialog that shows an error dialog straight away through the
 * dialog's appConfig. It passes the dialog's nav controller, the throwable and a builder made from
 * it, and OnEditSavedHandler hands it to deleteLastRecording.
 */
package app.voicemail.greeting

import androidx.navigation.fragment.NavHostFragment
import com.raltafen.chalkboard.ui.custom.dialogs.ErrorDialogFactory
import com.raltafen.chalkboard.ui.main.settings.voicemail.customgreeting.CustomGreetingEditDialog

internal class EditDialogErrorHandler(private val dialog: CustomGreetingEditDialog) : (Throwable) -> Unit {
    override fun invoke(error: Throwable) {
        dialog.appConfig.showErrorDialog(
            NavHostFragment.findNavController(dialog),
            error,
            ErrorDialogFactory.ErrorDialogBuilder.fromThrowable(error, null)
        )
    }
}
