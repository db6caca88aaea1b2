/*
 * Dialog listener that ignores confirmation and navigates up from the block list fragment when the
 * dialog is dismissed.
 */
package app.blocklist

import app.dialog.callbacks.ConfirmListener
import com.raltafen.chalkboard.ui.main.settings.blocklist.BlockListFragment

class NavigateUpCallback(private val fragment: BlockListFragment) : ConfirmListener {
    override fun onConfirmed() = Unit

    override fun onDismissed() {
        androidx.navigation.fragment.NavHostFragment.findNavController(fragment).navigateUp()
    }
}
