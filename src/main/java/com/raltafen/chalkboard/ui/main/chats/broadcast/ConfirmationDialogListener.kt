/*
 * Connects a confirmation dialog's buttons to actions. Confirming launches the dialog view model's
 * sendMessage in that view model's scope, and dismissing navigates up from the dialog.
 */
package com.raltafen.chalkboard.ui.main.chats.broadcast

import coroutines.CoroutineLauncher
import app.dialog.callbacks.ConfirmListener
import androidx.navigation.fragment.NavHostFragment

class ConfirmationDialogListener(val dialog: SendToListConfirmationDialog) : ConfirmListener {

    override fun onConfirmed() {
        with(dialog.viewModel) {
            CoroutineLauncher.launch(CoroutineLauncher.viewModelScope(this)) { sendMessage() }
        }
    }

    override fun onDismissed() {
        NavHostFragment.findNavController(dialog).navigateUp()
    }
}
