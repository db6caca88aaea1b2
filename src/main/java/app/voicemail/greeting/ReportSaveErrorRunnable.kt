/*
 * Runnable that shows the greeting dialog's save error through errorReporter. OnSaveErrorHandler
 * posts it 100 ms after hiding the loading state and the keyboard, and the error may be null,
 * being passed as-is to both calls.
 */
package app.voicemail.greeting

import androidx.navigation.fragment.NavHostFragment
import com.raltafen.chalkboard.ui.custom.dialogs.ErrorDialogFactory
import com.raltafen.chalkboard.ui.main.settings.voicemail.customgreeting.CustomGreetingDialog

internal class ReportSaveErrorRunnable(
    private val dialog: CustomGreetingDialog,
    private val error: Throwable?
) : Runnable {
    override fun run() {
        dialog.errorReporter.showErrorDialog(
            NavHostFragment.findNavController(dialog),
            error,
            ErrorDialogFactory.ErrorDialogBuilder.fromThrowable(error, null)
        )
    }
}
