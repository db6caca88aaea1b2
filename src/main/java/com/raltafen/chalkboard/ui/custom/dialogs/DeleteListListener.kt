package com.raltafen.chalkboard.ui.custom.dialogs

import app.dialog.callbacks.ConfirmListener

class DeleteListListener(private val dialog: ConfirmDeleteListDialog) : ConfirmListener {
    override fun onDismissed() {
    }

    /**
     * Deletion happens again on confirmation (the error's "try again"); dismissing does nothing here.
     */
    override fun onConfirmed() {
        with(dialog) {
            viewModel.execute()
        }
    }
}
