/*
 * Shows an error dialog through the fragment's nav controller whenever a Throwable is observed,
 * passing the throwable along with a generic header.
 */
package deleteaccount

import androidx.lifecycle.Observer
import androidx.navigation.fragment.NavHostFragment
import com.raltafen.chalkboard.R
import com.raltafen.chalkboard.ui.custom.dialogs.ErrorDialogViewModel
import com.raltafen.chalkboard.ui.main.deleteAccount.ManageActiveSubscriptionDialog

/** The store could not be asked again: the error drawer, with the error's message. */
class ErrorHandler(private val dialog: ManageActiveSubscriptionDialog) : Observer<Throwable> {
    override fun onChanged(value: Throwable) {
        // A null or empty message falls back to the generic error text; a non-empty one is shown
        // as is.
        val message = value.message?.takeIf { it.isNotEmpty() } ?: dialog.getString(R.string.dialog_error_generic_message)
        dialog.errorDialogService.value.showErrorDialog(
            NavHostFragment.findNavController(dialog), value,
            ErrorDialogViewModel(null, dialog.getString(R.string.dialog_error_generic_header), message)
        )
    }
}
