package com.raltafen.chalkboard.routing

import android.view.View
import androidx.fragment.app.FragmentManager
import com.raltafen.chalkboard.ui.custom.dialogs.ConfirmationDialogViewModel
import com.raltafen.chalkboard.ui.custom.dialogs.DialogFragment
import navigation.NavigationController

/**
 * Dialogs, drawers and confirmations go through a NavigationController; snackbars use a View and
 * createDialogFragment uses a FragmentManager.
 */
interface DialogNavigator {

    fun showStandardDialog(navController: NavigationController, dialog: Dialog.Error)

    fun showDrawer(navController: NavigationController)

    fun showAccountIssue(
        navController: NavigationController,
        issue: AccountIssue
    )

    fun showInfoDialog(navController: NavigationController, dialog: Dialog.ErrorComplex)

    /**
     * throwable is nullable; the shown implementation shows nothing for null.
     */
    fun showErrorMessage(navController: NavigationController, throwable: Throwable?)

    /**
     * action is carried inside the generic error dialog.
     */
    fun showGenericError(
        navController: NavigationController,
        action: () -> Unit
    )

    fun showDialog(
        navController: NavigationController,
        dialog: Dialog.Error,
    )

    fun showDrawerConfirmation(
        navController: NavigationController,
        model: ConfirmationDialogViewModel
    )

    fun showInputDialog(
        navController: NavigationController,
        dialog: Dialog.SimpleMessage
    )

    fun showSimpleConfirmation(
        navController: NavigationController,
        confirm: Confirm.Simple
    )

    fun showDestructiveConfirmation(
        navController: NavigationController,
        confirm: Confirm.Destructive
    )

    fun showSnackbar(
        rootView: View?,
        message: String,
        onSnackbarDismissed: (() -> Unit)?
    )

    /**
     * Returns the created fragment; DialogNavigatorImpl shows it before returning.
     */
    fun createDialogFragment(
        fragmentManager: FragmentManager,
        dialog: Dialog
    ): DialogFragment
}
