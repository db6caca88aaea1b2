/*
 * Ties endless scrolling of the template list to the dialog's view model: disabled paging counts
 * as the last page, and fetchTemplates loads the next one.
 */
package app.chat.templates

import app.paging.EndlessScrollListener
import com.raltafen.chalkboard.ui.custom.recyclerviews.LinearLayoutManagerWrapper
import com.raltafen.chalkboard.ui.main.chats.chatdetail.template.TemplateSelectionDialog

class TemplatePagingCallbacks(
    layoutManagerWrapper: LinearLayoutManagerWrapper,
    private val dialog: TemplateSelectionDialog
) : EndlessScrollListener(layoutManagerWrapper) {

    override fun isLastPage() = dialog.viewModel.pagingEnabled.not()

    /**
     * An unset loading value counts as idle.
     */
    override fun isLoading() = dialog.viewModel.loading.value ?: false

    override fun loadNextPage() = dialog.viewModel.fetchTemplates()
}
