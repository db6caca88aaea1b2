/*
 * Shows a confirmation by navigating to confirm_drawer with the model passed under
 * "confirmation_view_model".
 */
package app.navigation2

import androidx.core.os.bundleOf
import com.raltafen.chalkboard.R
import com.raltafen.chalkboard.ui.custom.dialogs.ConfirmationDialogViewModel
import androidx.navigation.NavController

internal class ConfirmationNavigator : ConfirmationNavigation {
    override fun showConfirmation(
        navController: NavController,
        model: ConfirmationDialogViewModel
    ) {
        // ChatDetailsNavigator.openComposer later pops back to this same confirm_drawer
        // destination.
        navController.navigate(
            R.id.confirm_drawer,
            bundleOf("confirmation_view_model" to model),
            null,
            null
        )
    }
}
