/*
 * Declares the calls for showing, confirming and clearing errors, each acting on a supplied
 * NavController. Only navigateToForbidden has a default body, and that body pops the back stack.
 */
package app.navigation2

import android.content.Context
import com.raltafen.chalkboard.ui.custom.dialogs.ErrorDialogViewModel
import androidx.navigation.NavController

interface ErrorNavigator {
    /**
     * error is nullable, so a caller can show a dialog described only by viewModel.
     */
    fun showErrorDialog(
        navController: NavController,
        error: Throwable?,
        viewModel: ErrorDialogViewModel
    )

    fun dismissError(navController: NavController)

    /** A FORBIDDEN answer from the server: the screen that got it closes. */
    fun navigateToForbidden(navController: NavController) {
        navController.popBackStack()
    }

    fun showConfirmation(
        navController: NavController,
        onConfirm: () -> Unit
    )

    fun hideError(navController: NavController)

    fun showSnackbar(
        navController: NavController,
        context: Context,
        message: Int,
        duration: Int
    )
}
