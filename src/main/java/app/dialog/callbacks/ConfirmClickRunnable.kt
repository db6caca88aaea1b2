/*
 * Starts a destructive confirmation by locking the drawer's form into a loading state, then
 * running the confirm step in a coroutine tied to the drawer's view lifecycle.
 */
package app.dialog.callbacks

import androidx.lifecycle.lifecycleScope
import com.raltafen.chalkboard.ui.custom.dialogs.DestructiveConfirmDrawer
import kotlinx.coroutines.launch

class ConfirmClickRunnable(
    private val drawer: DestructiveConfirmDrawer
) : Runnable {

    override fun run() {
        drawer.binding?.run {
            inputField.onSubmit()
            submitButton.run {
                showLoadingWithText()
                isEnabled = false
            }
            cancelButton.isEnabled = false
        }

        // ConfirmDestructiveCoroutine turns both buttons back on if the action throws.
        drawer.viewLifecycleOwner.lifecycleScope.launch {
            ConfirmDestructiveCoroutine(drawer)
        }
    }
}
