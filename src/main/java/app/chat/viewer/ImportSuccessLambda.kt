/*
 * Handles a successful phonebook import by returning to the chat details screen and showing a
 * green snackbar with a check icon.
 */
package app.chat.viewer

import com.raltafen.chalkboard.R
import com.raltafen.chalkboard.ui.main.chats.chatdetail.viewer.ViewerOptionsDialog
import androidx.navigation.fragment.NavHostFragment
import app.ui.toggle.SnackbarHelper

class ImportSuccessLambda(private val dialog: ViewerOptionsDialog) : (Unit) -> Unit {
    override fun invoke(Unit: Unit) {
        // Passing false as the inclusive flag pops everything above chatDetailsFragment and leaves
        // that destination on top.
        NavHostFragment.findNavController(dialog).popBackStack(R.id.chatDetailsFragment, false)
        SnackbarHelper.show(
            dialog.requireContext(),
            dialog.getString(R.string.customer_imported_to_phonebook),
            color = R.color.lightGreen,
            icon = R.drawable.ic_check_white_2
        )
    }
}
