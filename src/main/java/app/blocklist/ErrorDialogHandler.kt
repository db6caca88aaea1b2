/*
 * Shows an error dialog for each Throwable through the fragment's analyticsTracker. Its
 * NavigateUpCallback makes dismissing the dialog leave the screen. findNavController throws if the
 * fragment is not inside a navigation host.
 */
package app.blocklist

import com.raltafen.chalkboard.ui.custom.dialogs.ErrorDialogFactory
import com.raltafen.chalkboard.ui.main.settings.blocklist.BlockListFragment

class ErrorDialogHandler(private val fragment: BlockListFragment) : (Throwable) -> Unit {

    override fun invoke(error: Throwable) {
        val navigator = fragment.analyticsTracker
        val navigationController = androidx.navigation.fragment.NavHostFragment.findNavController(fragment)

        navigator.showErrorDialog(navigationController, error, ErrorDialogFactory.fromThrowable(error, NavigateUpCallback(fragment)))
    }

}
