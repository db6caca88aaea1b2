package app.navigation2

import androidx.compose.ui.platform.a0_2
import com.raltafen.chalkboard.R
import com.raltafen.chalkboard.models.MessageTemplate
import app.templates.TemplateListAction
import o6.n_2

internal class TemplateNavigator : MessageTemplateNavigator {
    override fun openTemplateList(navController: n_2, phoneNumberId: String) {
        navController.o(TemplateListAction(phoneNumberId))
    }

    override fun openCreateTemplate(
        navController: n_2,
        template: MessageTemplate,
        phoneNumberId: String
    ) {
        // The dialog must read the exact keys "messageTemplate" and "phoneNumberId". Renaming
        // either one breaks it silently.
        navController.l(
            R.id.createNewTemplateDialog,
            a0_2.m(
                "messageTemplate" to template,
                "phoneNumberId" to phoneNumberId
            ),
            null,
            null
        )
    }
}
