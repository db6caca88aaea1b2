/*
 * Error callback for the suspended-account dialog that ignores the throwable and always shows the
 * generic error screen through the dialog's routing service.
 */
package app.dialog.callbacks

import androidx.navigation.fragment.findNavController
import com.raltafen.chalkboard.ui.custom.dialogs.SubEndedAccSuspendedDialog

internal class SubEndedErrorHandler(private val dlg: SubEndedAccSuspendedDialog) : (Throwable) -> Unit {
    override fun invoke(e: Throwable) {
        dlg.routingService.showGenericError(dlg.findNavController(), null)
    }
}
