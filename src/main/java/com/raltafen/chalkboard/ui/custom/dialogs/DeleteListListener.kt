package com.raltafen.chalkboard.ui.custom.dialogs

import app.dialog.callbacks.ConfirmListener

class DeleteListListener(private val dialog: ConfirmDeleteListDialog) : ConfirmListener {
    override fun onConfirmed() {
    }

    /**
     * Deletion happens on dismissal; confirming does nothing here.
     */
    override fun onDismissed() {
        with(dialog) {
            viewModel.execute()
        }
    }
}
