/*
 * Routes each template action from the adapter to the fragment's navigator, which opens template
 * creation with that template and the view model's current search term.
 */
package com.raltafen.chalkboard.ui.main.settings.templates

import com.raltafen.chalkboard.models.MessageTemplate
import androidx.navigation.fragment.NavHostFragment

class TemplateSendListener(fragment: TemplatesFragment) : TemplatesAdapter.TemplateActionListener {
    val fragment: TemplatesFragment = fragment
    override fun onTemplateAction(template: MessageTemplate) {
        fragment.templateSender.openCreateTemplate(NavHostFragment.findNavController(fragment), template, fragment.viewModel.searchTerm)
    }
}
