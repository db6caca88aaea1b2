/*
 * Fills the template dialog's list with a new result, and swaps the list for the empty-state
 * layout when that result is null or empty.
 */
package app.chat.templates

import android.view.View
import app.paging.Refreshable
import com.raltafen.chalkboard.models.MessageTemplate
import com.raltafen.chalkboard.ui.main.chats.chatdetail.template.TemplateSelectionDialog

class TemplateListUpdater(private val dialog: TemplateSelectionDialog) : (List<MessageTemplate>?) -> Unit {
    override fun invoke(templates: List<MessageTemplate>?) {
        val isEmpty = templates.isNullOrEmpty()

        if (isEmpty) {
            dialog.binding?.recyclerView?.visibility = View.INVISIBLE
            dialog.binding?.noTemplateLayout?.visibility = View.VISIBLE
        } else {
            dialog.binding?.recyclerView?.visibility = View.VISIBLE
            dialog.binding?.noTemplateLayout?.visibility = View.INVISIBLE
        }

        val adapter = dialog.templatesAdapter
        // Empties the adapter's list in place first, so each call replaces the list rather than
        // appending to it; a null result leaves it empty before the refresh.
        adapter.templates.removeAll(
            TemplateAcceptAllPredicate
        )
        if (templates.isNullOrEmpty().not()) {
            adapter.templates.addAll(templates!!)
        }
        adapter.refresh()
    }
}
