/*
 * When invoked, it resolves the dialog's lazy repository and asks it to show a viewer for the held
 * contact, using the dialog's navigation arguments.
 */
package com.raltafen.chalkboard.ui.main.chats.chatdetail.viewer

import com.raltafen.chalkboard.models.ViewerInput

class ImportToPhonebookAction(
    private val input: ViewerInput.Contact,
    private val dialog: ContactViewerDialog
): () -> Unit {
    override fun invoke() {
        val repository = dialog.repositoryLazy.value
        repository.showViewer(dialog.navArgsLazy.value, input)
    }
}
