/*
 * Shows an error dialog through the manager service for a non-null throwable, building the
 * dialog's content from that throwable; a null argument does nothing.
 */
package app.customers.edit

import androidx.navigation.fragment.findNavController
import com.raltafen.chalkboard.ui.main.customers.customeredit.CustomerEditFragment

class ErrorDialogHandler(
    val fragment: CustomerEditFragment
) : (Throwable?) -> Unit {

    override fun invoke(exc: Throwable?) {
        exc?.let {
            fragment.managerService.showErrorDialog(
                fragment.findNavController(),
                it,
                com.raltafen.chalkboard.ui.custom.dialogs.ErrorDialogFactory.ErrorDialogBuilder.fromThrowable(it, null)
            )
        }
    }
}
