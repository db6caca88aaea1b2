/*
 * Handles a playback failure by putting the greeting dialog back into its recorded state and then
 * showing an error dialog through errorReporter.
 */
package app.voicemail.greeting

import androidx.navigation.fragment.NavHostFragment
import com.raltafen.chalkboard.ui.custom.dialogs.ErrorDialogFactory
import com.raltafen.chalkboard.ui.main.settings.voicemail.customgreeting.CustomGreetingDialog

internal class OnPlayerErrorHandler(private val dialog: CustomGreetingDialog) : (Throwable) -> Unit {
    override fun invoke(error: Throwable) {
        dialog.showRecordedState()
        // The builder is made from the same throwable, with null as its second argument.
        dialog.errorReporter.showErrorDialog(
            NavHostFragment.findNavController(dialog),
            error,
            ErrorDialogFactory.ErrorDialogBuilder.fromThrowable(error, null)
        )
    }
}
