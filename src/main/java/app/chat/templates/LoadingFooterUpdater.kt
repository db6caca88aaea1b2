/*
 * Turns a loading flag into the footer state of the template dialog's adapter: LOADING while true
 * and HIDDEN otherwise; no other footer state is set here.
 */
package app.chat.templates

import com.raltafen.chalkboard.ui.custom.viewmodel.PagingFooterViewModel
import com.raltafen.chalkboard.ui.main.chats.chatdetail.template.TemplateSelectionDialog

class LoadingFooterUpdater(private val dialog: TemplateSelectionDialog) : (Boolean) -> Unit {
    override fun invoke(isLoading: Boolean) {
        val state = if (isLoading) {
            PagingFooterViewModel.State.LOADING
        } else {
            PagingFooterViewModel.State.HIDDEN
        }

        dialog.templatesAdapter.footerState = state
    }
}
