/*
 * Declares the contract for dialogs, drawers, confirmations, snackbars, the success sheet and the
 * support page. Most methods only trigger a screen and return nothing. createDialogFragment is the
 * one that returns what it shows. showSuccessDialog and launchSupportActivity receive no
 * controller or view, so an implementation has to reach a context by itself.
 */
package com.raltafen.chalkboard.routing

import android.view.View
import androidx.fragment.app.FragmentManager
import com.raltafen.chalkboard.ui.custom.dialogs.ConfirmationDialogViewModel
import com.raltafen.chalkboard.ui.custom.dialogs.DialogFragment
import androidx.navigation.NavController

/**
 * Dialogs, drawers and confirmations go through a NavController; snackbars use a View and
 * createDialogFragment uses a FragmentManager.
 */
interface DialogNavigator {

    fun showStandardDialog(navController: NavController, dialog: Dialog.Error)

    fun showDrawer(navController: NavController)

    /** Opens the support contact page. */
    fun launchSupportActivity()

    fun showAccountIssue(
        navController: NavController,
        issue: AccountIssue
    )

    fun showInfoDialog(navController: NavController, dialog: Dialog.ErrorComplex)

    /**
     * throwable may be null.
     */
    fun showErrorMessage(navController: NavController, throwable: Throwable?)

    /**
     * action is optional and may be null.
     */
    fun showGenericError(
        navController: NavController,
        action: (() -> Unit)?
    )

    fun showDialog(
        navController: NavController,
        dialog: Dialog.Error,
    )

    fun showDrawerConfirmation(
        navController: NavController,
        model: ConfirmationDialogViewModel
    )

    fun showInputDialog(
        navController: NavController,
        dialog: Dialog.SimpleMessage
    )

    fun showSimpleConfirmation(
        navController: NavController,
        confirm: Confirm.Simple
    )

    fun showDestructiveConfirmation(
        navController: NavController,
        confirm: Confirm.Destructive
    )

    /** Opens the success sheet over the current screen, with the caller's title and message. */
    fun showSuccessDialog(title: String? = null, message: String? = null)

    /**
     * rootView may be null, and onSnackbarDismissed is an optional callback for when the bar goes
     * away.
     */
    fun showSnackbar(
        rootView: View?,
        message: String,
        onSnackbarDismissed: (() -> Unit)?
    )

    /**
     * Unlike the navigate-based methods, this returns the fragment so the caller keeps a reference
     * to it.
     */
    fun createDialogFragment(
        fragmentManager: FragmentManager,
        dialog: Dialog
    ): DialogFragment
}
