/*
 * Declares the single call that shows a confirmation dialog for a given model.
 */
package app.navigation2

import com.raltafen.chalkboard.ui.custom.dialogs.ConfirmationDialogViewModel
import androidx.navigation.NavController

interface ConfirmationNavigation {
    fun showConfirmation(
        navController: NavController,
        model: ConfirmationDialogViewModel
    )
}
