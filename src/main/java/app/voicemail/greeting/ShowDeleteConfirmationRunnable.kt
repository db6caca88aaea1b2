/*
 * Runnable that asks the edit dialog's router to show a drawer confirmation before the voicemail
 * greeting is deleted. The title, message and button labels come from the dialog's string
 * resources, and an exclamation icon is set on the drawer.
 */
package app.voicemail.greeting

import androidx.navigation.fragment.NavHostFragment
import com.raltafen.chalkboard.R
import com.raltafen.chalkboard.ui.custom.dialogs.ConfirmationDialogViewModel
import com.raltafen.chalkboard.ui.main.settings.voicemail.customgreeting.CustomGreetingEditDialog

internal class ShowDeleteConfirmationRunnable(private val dialog: CustomGreetingEditDialog) : Runnable {
    override fun run() {
        // Confirming hands control to DeleteConfirmCallback, which launches deleteVoicemail in the
        // view model scope; its cancel handler does nothing, so declining leaves the greeting as
        // it is.
        dialog.router.showDrawerConfirmation(
            NavHostFragment.findNavController(dialog),
            ConfirmationDialogViewModel(
                title = dialog.getString(R.string.delete_voicemail_confirmation_title),
                message = dialog.getString(R.string.delete_voicemail_confirmation_message),
                cancelText = dialog.getString(R.string.cancel),
                confirmText = dialog.getString(R.string.continue_title),
                callback = DeleteConfirmCallback(dialog),
                iconRes = R.drawable.ic_exclamation_circle_filled_3
            )
        )
    }
}
