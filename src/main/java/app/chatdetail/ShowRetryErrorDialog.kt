/*
 * Shows an error dialog for a failed chat action. The dialog is built from the throwable and
 * opened through the fragment's navigation controller, using the object held in the fragment's
 * permissionLazy.
 */
package app.chatdetail

import com.raltafen.chalkboard.ui.custom.dialogs.ErrorDialogFactory
import com.raltafen.chalkboard.ui.main.chats.chatdetail.ChatDetailFragment
import androidx.navigation.fragment.NavHostFragment

class ShowRetryErrorDialog(private val fragment: ChatDetailFragment) : (Throwable) -> Unit {
    override fun invoke(throwable: Throwable) {
        val sharedPrefs = fragment.permissionLazy.value
        val navigationController = NavHostFragment.findNavController(fragment)
        sharedPrefs.showErrorDialog(
            navigationController,
            throwable,
            ErrorDialogFactory.ErrorDialogBuilder.fromThrowable(throwable, null)
        )
    }
}
