/*
 * Carries an error to the main thread and there builds the model showError would: API errors from
 * their error response, any other throwable from itself, both shown cancelable.
 */
package app.dialog.navigation

import androidx.fragment.app.FragmentActivity
import app.dialog.callbacks.ConfirmListener
import com.raltafen.chalkboard.network.apollo.ApolloErrorException
import com.raltafen.chalkboard.ui.custom.dialogs.ErrorDialogFactory

internal class ErrorDialogRunnable(private val error: Throwable,
                                   val coordinator: ErrorCoordinatorImpl,
                                   val activity: FragmentActivity?,
                                   private val listener: ConfirmListener?) : Runnable {
    override fun run() {
        // Runs from the main thread's handler, so the fragment work in showErrorDialog happens on
        // that thread.
        when (error) {
            is ApolloErrorException -> {
                coordinator.showErrorDialog(activity, ErrorDialogFactory.ErrorDialogBuilder.fromApiError(error.errorResponse, listener), true)
            }
            else -> {
                coordinator.showErrorDialog(activity, ErrorDialogFactory.ErrorDialogBuilder.fromThrowable(error, listener), true)
            }
        }
    }
}
