/*
 * Runs the drawer's confirm callback on the IO dispatcher and dismisses the drawer on Main once it
 * returns; if it throws an Exception, shows a generic error and turns back on the buttons that
 * ConfirmClickRunnable disabled.
 */
package app.dialog.callbacks

import androidx.navigation.fragment.NavHostFragment
import com.raltafen.chalkboard.ui.custom.dialogs.DestructiveConfirmDrawer
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun ConfirmDestructiveCoroutine(drawer: DestructiveConfirmDrawer) {
    try {
        withContext(Dispatchers.IO) { drawer.binding?.mConfirmation?.onClickConfirm?.invoke() }
        withContext(Dispatchers.Main) { drawer.dismiss() }
    } catch (e: Exception) {
        withContext(Dispatchers.Main) {
            // Recovery is skipped when the binding is null.
            drawer.binding?.let { binding ->
                val args = NavHostFragment.findNavController(drawer)
                drawer.router.showGenericError(args, null)
                binding.submitButton.run {
                    hideLoading()
                    isEnabled = true
                }
                binding.cancelButton.isEnabled = true
            }
        }
    }
}
