/*
 * Runnable that shows the edit dialog's error through appConfig. EditDialogFailureHandler posts it
 * 100 ms after hiding the keyboard, and the error may be null, being passed as-is to both
 * showErrorDialog and fromThrowable.
 */
package app.voicemail.greeting

import androidx.navigation.fragment.NavHostFragment
import com.raltafen.chalkboard.ui.custom.dialogs.ErrorDialogFactory
import com.raltafen.chalkboard.ui.main.settings.voicemail.customgreeting.CustomGreetingEditDialog

internal class ReportEditErrorRunnable(private val dialog: CustomGreetingEditDialog, private val error: Throwable?) : Runnable {
    override fun run() {
        dialog.appConfig.showErrorDialog(
            NavHostFragment.findNavController(dialog),
            error,
            ErrorDialogFactory.ErrorDialogBuilder.fromThrowable(error, null)
        )
    }
}
