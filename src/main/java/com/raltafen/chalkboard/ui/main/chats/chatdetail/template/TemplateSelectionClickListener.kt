package com.raltafen.chalkboard.ui.main.chats.chatdetail.template

import com.raltafen.chalkboard.models.MessageTemplate
import f2.b_2

class TemplateSelectionClickListener(val dialog: TemplateSelectionDialog) : TemplateOptionsAdapter.OnTemplateClickListener{
    /**
     * The chosen template is passed to the chat navigator's template editor.
     */
    override fun onTemplateClick(template: MessageTemplate) {
        dialog.managerLazy.value.openTemplateEditor(b_2.m(dialog), template)
    }

}
