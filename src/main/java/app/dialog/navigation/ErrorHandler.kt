/*
 * Error display contract; implementers also take the modal-coordination calls.
 */
package app.dialog.navigation

import androidx.fragment.app.FragmentActivity
import app.dialog.callbacks.ConfirmListener

interface ErrorHandler : ModalCoordinator {

    fun showError(activity: FragmentActivity?, e: Throwable, listener: ConfirmListener?)
}
