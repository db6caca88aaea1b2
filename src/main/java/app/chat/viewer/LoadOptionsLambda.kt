/*
 * Calls openUrl on the dialog's current share state with the dialog's navigation controller and
 * its draft text, or an empty string when the draft text is null.
 */
package app.chat.viewer

import com.raltafen.chalkboard.ui.main.chats.chatdetail.viewer.ViewerOptionsDialog
import androidx.navigation.fragment.NavHostFragment

class LoadOptionsLambda(private val dialog: ViewerOptionsDialog) : (Unit) -> Unit {
    override fun invoke(Unit: Unit) {
        dialog.shareState.value.openUrl(
            NavHostFragment.findNavController(dialog),
            dialog.draftText ?: ""
        )
    }
}
