package app.navigation2

import com.raltafen.chalkboard.ui.custom.dialogs.ConfirmationDialogViewModel
import o6.n_2

/**
 * Shows a confirmation dialog whose content comes entirely from the given view model.
 */
interface ConfirmationNavigation {
    fun showConfirmation(
        navController: n_2,
        model: ConfirmationDialogViewModel
    )
}
