/*
 * Implements DialogNavigator by navigating to fixed destination IDs, with the payload in a Bundle
 * under keys such as "dialog", "confirm" or "confirmation_view_model". Every plain dialog variant,
 * including the generic error, targets R.id.dialog and differs only in the payload type it packs.
 * The snackbar and success-sheet paths read the current context from ChalkboardApplication's
 * provider and quietly do nothing when there is none. The class holds no state, so its methods can
 * be called in any order.
 */
package com.raltafen.chalkboard.routing

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentManager
import com.google.android.material.snackbar.BaseTransientBottomBar
import com.google.android.material.snackbar.Snackbar
import com.raltafen.chalkboard.ChalkboardApplication
import com.raltafen.chalkboard.R
import com.raltafen.chalkboard.databinding.ViewToastBinding
import com.raltafen.chalkboard.ui.custom.dialogs.ConfirmationDialogViewModel
import com.raltafen.chalkboard.ui.custom.dialogs.DialogFragment
import androidx.navigation.NavController
import androidx.navigation.Navigation
import com.raltafen.chalkboard.ui.custom.dialogs.SuccessDialogViewModel

class DialogNavigatorImpl : DialogNavigator {

    override fun showAccountIssue(
        navController: NavController,
        issue: AccountIssue
    ) {
        // If a chats-tab pop-up is on top, it is popped first so the account-issue dialog replaces
        // it instead of stacking over it.
        val popUpDialogInChatsTab = navController.currentDestination?.id == R.id.popUpDialogInChatsTab
        if (popUpDialogInChatsTab) {
            navController.popBackStack()
        }

        // This is checked after the pop, so it sees what lay underneath. For example, with a
        // pop-up over billingsFragment, the pop-up is removed, billings is found, and no dialog is
        // shown.
        val billingsFragment = navController.currentDestination?.id == R.id.billingsFragment
        if (billingsFragment) return

        navController.navigate(
            R.id.dialog_sub_ended_acc_suspended,
            bundleOf(
                "account_issue" to issue
            ),
            null,
            null
        )
    }

    override fun showGenericError(
        navController: NavController,
        action: (() -> Unit)?
    ) {
        // The header and message come from string resources, and action becomes the dialog's
        // onDismiss.
        navController.navigate(
            R.id.dialog,
            bundleOf(
                "dialog" to Dialog.Error(
                    header = navController.context.getString(R.string.dialog_error_generic_header),
                    message = navController.context.getString(R.string.dialog_error_generic_message),
                    onDismiss = action
                )
            ),
            null,
            null
        )
    }

    override fun createDialogFragment(
        fragmentManager: FragmentManager,
        dialog: Dialog
    ): DialogFragment {
        // The dialog travels in the fragment's arguments under "dialog" rather than through a
        // setter.
        val dialogFragment = DialogFragment().apply {
            arguments = bundleOf("dialog" to dialog)
        }

        // The fragment is shown under the tag "dialog_fragment" before being returned.
        dialogFragment.show(fragmentManager, "dialog_fragment")

        return dialogFragment
    }

    override fun showErrorMessage(navController: NavController, throwable: Throwable?) {
        // A null throwable shows nothing.
        throwable ?: return

        val header = navController.context.getString(R.string.dialog_error_generic_header)
        // This falls back to the generic text when the message is null or empty. For example, a
        // message of "" gives the generic message, while "Timeout" is shown as is.
        val message = throwable.message.takeIf { !it.isNullOrEmpty() } ?: navController.context.getString(R.string.dialog_error_generic_message)

        showStandardDialog(navController, Dialog.Error(header, message))
    }

    override fun showDestructiveConfirmation(navController: NavController, confirm: Confirm.Destructive) {
        navController.navigate(R.id.confirm_destructive,
            bundleOf("confirm" to confirm), null, null
        )
    }

    /**
     * Displays the error dialog
     */
    override fun showDialog(navController: NavController, dialog: Dialog.Error) {
        navController.navigate(R.id.dialog,
            bundleOf("dialog" to dialog), null, null
        )
    }

    override fun showSnackbar(
        rootView: View?,
        message: String,
        onSnackbarDismissed: (() -> Unit)?
    ) {
        // Without a current context nothing is shown, and onSnackbarDismissed is never called.
        val context = ChalkboardApplication.ApplicationContextProvider.currentContext() ?: return

        val layout = LayoutInflater.from(context).inflate(R.layout.view_toast, null, false)

        val bind = ViewToastBinding.bind(layout)

        // The snackbar text is empty because the inflated toast view carries the message. The bar
        // stays for 2,000 ms.
        val snackbar = Snackbar.make(rootView!!, "", 2_000)
        val snackbarLayout = snackbar.view as Snackbar.SnackbarLayout

        bind.txtMessage.text = message
        // Tapping the custom view dismisses early, and that still reaches the onDismissed callback
        // below.
        bind.root.setOnClickListener {
            snackbar.dismiss()
        }
        // Padding is cleared and the toast view is inserted as the layout's first child.
        snackbarLayout.setPadding(0, 0, 0, 0)
        snackbarLayout.addView(bind.root, 0)

        // onDismissed fires whether the bar times out, is tapped or is swiped, so the caller's
        // callback runs on each of those endings.
        snackbar.addCallback(object : BaseTransientBottomBar.BaseCallback<Snackbar>() {
            override fun onDismissed(transientBottomBar: Snackbar?, event: Int) {
                if (onSnackbarDismissed != null) {
                    onSnackbarDismissed()
                }
            }
        })


        // A colour value of 0 is transparent, so only the toast view's own styling is visible.
        snackbarLayout.setBackgroundColor(0)
        snackbar.show()
    }

    override fun showSuccessDialog(title: String?, message: String?) {
        // Without a current activity no sheet is shown.
        val activity = ChalkboardApplication.ApplicationContextProvider.currentContext() as? Activity ?: return
        // The NavController of the fragmentContainer host in the current activity is used, so no
        // controller is needed from the caller. The view model carries the optional title and
        // message.
        Navigation.findNavController(activity, R.id.fragmentContainer).navigate(R.id.successDialog,
            bundleOf("viewModel" to SuccessDialogViewModel().also { it.title = title; it.message = message }), null, null
        )
    }

    override fun showInfoDialog(navController: NavController, dialog: Dialog.ErrorComplex) {
        navController.navigate(R.id.dialog,
            bundleOf("dialog" to dialog), null, null
        )
    }

    override fun showDrawer(navController: NavController) {
        // Navigation is skipped while CBOptionDrawer is the current destination.
        if (navController.currentDestination?.id == R.id.CBOptionDrawer) return

        navController.navigate(R.id.drawer, null, null, null)
    }

    override fun showInputDialog(navController: NavController, dialog: Dialog.SimpleMessage) {
        navController.navigate(R.id.dialog,
            bundleOf("dialog" to dialog), null, null
        )
    }

    override fun showSimpleConfirmation(navController: NavController, confirm: Confirm.Simple) {
        navController.navigate(R.id.confirm_simple,
            bundleOf("confirm" to confirm), null, null
        )
    }

    override fun showStandardDialog(navController: NavController, dialog: Dialog.Error) {
        navController.navigate(R.id.dialog,
            bundleOf("dialog" to dialog), null, null
        )
    }

    override fun showDrawerConfirmation(
        navController: NavController,
        model: ConfirmationDialogViewModel
    ) {
        navController.navigate(
            R.id.confirm_drawer,
            bundleOf("confirmation_view_model" to model),
            null,
            null
        )
    }

    override fun launchSupportActivity() {
        // Opens the external support page through UrlLauncher, tagged as ExternalLinks.SUPPORT.
        app.navigation2.UrlLauncher.openUrl("https://support.example/contact", app.navigation2.ExternalLinks.SUPPORT)
    }
}
