/*
 * Handles an options failure by dismissing the dialog and then showing a red snackbar with an
 * exclamation icon and the options-failure string, built from the dialog's context and resources.
 */
package app.chat.viewer

import com.raltafen.chalkboard.R
import com.raltafen.chalkboard.ui.main.chats.chatdetail.viewer.ViewerOptionsDialog
import app.ui.toggle.SnackbarHelper

class OptionsFailureLambda(private val dialog: ViewerOptionsDialog) : (Exception) -> Unit {
    override fun invoke(error: Exception) {
        dialog.dismiss()
        SnackbarHelper.show(
            dialog.requireContext(),
            dialog.getString(R.string.toast_message_options_failure),
            color = R.color.lightRed,
            icon = R.drawable.ic_exclamation_circle_filled_white
        )
    }
}
