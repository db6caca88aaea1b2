/*
 * When invoked, pops the back stack through the dialog's lazily resolved navigation arguments.
 */
package com.raltafen.chalkboard.ui.main.chats.chatdetail.viewer

class DismissAction(
    private val dialog: ContactViewerDialog
): () -> Unit {
    override fun invoke() {
        val args = dialog.navArgsLazy.value
        args.popBackStack()
    }
}
