package app.chat.templates

import android.view.View
import app.paging.Refreshable
import com.raltafen.chalkboard.models.MessageTemplate
import com.raltafen.chalkboard.ui.main.chats.chatdetail.template.TemplateSelectionDialog

/**
 * Null and empty both count as no templates: the list hides and the actions row shows.
 */
class TemplateListUpdater(private val dialog: TemplateSelectionDialog) : (List<MessageTemplate>?) -> Unit {
    override fun invoke(templates: List<MessageTemplate>?) {
        val isEmpty = templates.isNullOrEmpty()

        if (isEmpty) {
            dialog.binding?.list?.visibility = View.INVISIBLE
            dialog.binding?.actionsRow?.visibility = View.VISIBLE
        } else {
            dialog.binding?.list?.visibility = View.VISIBLE
            dialog.binding?.actionsRow?.visibility = View.INVISIBLE
        }

        val adapter = dialog.templatesAdapter
        // Cleared first, so each update replaces the shown templates instead of appending.
        adapter.items.removeAll(
            TemplateAcceptAllPredicate
        )
        if (templates.isNullOrEmpty().not()) {
            adapter.items.addAll(templates!!)
        }
        Refreshable.refresh(adapter)
    }
}
