/*
 * Shows an error dialog through the dialer's error navigator. It passes the throwable, which may
 * be null, together with what ErrorDialogFactory.fromThrowable builds from it when given a null
 * second argument.
 */
package app.dialer2

import androidx.navigation.fragment.findNavController
import com.raltafen.chalkboard.ui.custom.dialogs.ErrorDialogFactory
import com.raltafen.chalkboard.ui.main.calls.dialer.DialerDialog

class ErrorDialogAction(private val dialer: DialerDialog) : (Throwable?) -> Unit {
    override fun invoke(error: Throwable?) {
        dialer.errorNavigator.value
                .showErrorDialog(dialer.findNavController(),
                        error,
                        ErrorDialogFactory.fromThrowable(error, null))
    }
}
