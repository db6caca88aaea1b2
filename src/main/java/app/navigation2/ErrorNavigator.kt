package app.navigation2

import android.content.Context
import com.raltafen.chalkboard.ui.custom.dialogs.ErrorDialogViewModel
import navigation.NavigationController

/**
 * Error dialog, confirmation and snackbar routing.
 */
interface ErrorNavigator {
    /**
     * error may be null when only the view model's text is shown, as with the call-forbidden
     * dialog.
     */
    fun showErrorDialog(
        navController: NavigationController,
        error: Throwable?,
        viewModel: ErrorDialogViewModel
    )

    fun dismissError(navController: NavigationController)

    fun showConfirmation(
        navController: NavigationController,
        onConfirm: () -> Unit
    )

    fun hideError(navController: NavigationController)

    fun showSnackbar(
        navController: NavigationController,
        context: Context,
        message: Int,
        duration: Int
    )
}
