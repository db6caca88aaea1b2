/*
 * Opens the template editor for a tapped template through the dialog's ChatNavigator, using the
 * dialog's navigation controller.
 */
package com.raltafen.chalkboard.ui.main.chats.chatdetail.template

import com.raltafen.chalkboard.models.MessageTemplate
import androidx.navigation.fragment.NavHostFragment

class TemplateSelectionClickListener(val dialog: TemplateSelectionDialog) : TemplateOptionsAdapter.OnTemplateClickListener{
    override fun onTemplateClick(template: MessageTemplate) {
        dialog.managerLazy.value.openTemplateEditor(NavHostFragment.findNavController(dialog), template)
    }

}
