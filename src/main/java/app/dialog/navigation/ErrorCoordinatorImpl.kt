/*
 * Turns a throwable into an error sheet and shows it through the error navigator, while
 * modal-coordination calls go to the wrapped coordinator. showError picks the model by error type,
 * either at once or by posting an ErrorDialogRunnable that calls back into showErrorDialog.
 */
package app.dialog.navigation

import android.os.Handler
import android.os.Looper
import androidx.fragment.app.FragmentActivity
import app.dialog.callbacks.ConfirmListener
import com.raltafen.chalkboard.network.apollo.ApolloErrorException
import com.raltafen.chalkboard.ui.custom.dialogs.ErrorDialogFactory
import com.raltafen.chalkboard.ui.custom.dialogs.ErrorDialogViewModel

class ErrorCoordinatorImpl(private val modalCoordinator: ModalCoordinator,
                           private val errorNavigator: ErrorNavigator)
    : ErrorHandler ,
        ModalCoordinator by modalCoordinator {

    override fun showError(activity: FragmentActivity?, e: Throwable, listener: ConfirmListener?) {
        // Without a main looper the dialog is built on the calling thread; otherwise it is posted
        // even when already on the main thread, so it appears on a later loop turn.
        if (Looper.getMainLooper() == null) {
            when (e) {
                is ApolloErrorException -> {
                    showErrorDialog(activity, ErrorDialogFactory.ErrorDialogBuilder.fromApiError(e.errorResponse, listener), true)
                }
                else -> {
                    showErrorDialog(activity, ErrorDialogFactory.ErrorDialogBuilder.fromThrowable(e, listener), true)
                }
            }
        } else {
            Handler(Looper.getMainLooper()).post(ErrorDialogRunnable(e, this, activity, listener))
        }
    }

    /**
     * Both showError paths pass cancelable as true.
     */
    fun showErrorDialog(activity: FragmentActivity?, model: ErrorDialogViewModel, cancelable: Boolean){
        val fragment = ErrorDialogFragment(model)
        fragment.setCancelable(cancelable)

        errorNavigator.showErrorFragment(activity, fragment)
    }
}
