/*
 * Runs the confirm dialog's action on the IO dispatcher, then returns to the main thread. There it
 * either closes the dialog and reports completion, or restores the buttons and reports the error.
 */
package app.dialog.callbacks

import androidx.navigation.fragment.findNavController
import com.raltafen.chalkboard.ui.custom.dialogs.SimpleConfirmDialogFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * The early return after a failed action keeps the accept step from closing the dialog. An
 * exception thrown by the accept step itself is also routed to confirmError.
 */
internal suspend fun confirmDialogSetup(fragment: SimpleConfirmDialogFragment) {
    try {
        withContext(Dispatchers.IO) { confirmAction(fragment) }
    } catch (e: Exception) {
        withContext(Dispatchers.Main) { confirmError(fragment, e) }
        return
    }
    try {
        withContext(Dispatchers.Main) { confirmAccept(fragment) }
    } catch (e: Exception) {
        withContext(Dispatchers.Main) { confirmError(fragment, e) }
    }
}

private suspend fun confirmAction(fragment: SimpleConfirmDialogFragment) {
    // If there is no binding, confirm object or click callback, this does nothing and the flow
    // goes on to the accept step.
    fragment.binding?.confirm?.onClickConfirm?.run { invoke() }
}

private fun confirmError(fragment: SimpleConfirmDialogFragment, throwable: Exception) {
    fragment.binding?.let {
        // Leaves the loading state so the user can retry or cancel.
        it.positiveButton.hideLoading()
        it.negativeButton.isEnabled = true
        it.positiveButton.isEnabled = true
    }
    // Without an error callback, fall back to the generic error screen
    fragment.binding?.confirm?.onError?.run { invoke(throwable) }
        ?: fragment.router.showGenericError(fragment.findNavController(), null)
}

private fun confirmAccept(fragment: SimpleConfirmDialogFragment) {
    fragment.findNavController().navigateUp()
    fragment.binding?.confirm?.onCompleted?.run { invoke() }
}
