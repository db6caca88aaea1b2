/*
 * Opens the template screens: the list through a generated action carrying the phone number id,
 * and the create dialog by destination id with bundled arguments.
 */
package app.navigation2

import androidx.core.os.bundleOf
import com.raltafen.chalkboard.R
import com.raltafen.chalkboard.models.MessageTemplate
import app.templates.TemplateListAction
import androidx.navigation.NavController

internal class TemplateNavigator : MessageTemplateNavigator {
    override fun openTemplateList(navController: NavController, phoneNumberId: String) {
        navController.navigate(TemplateListAction(phoneNumberId))
    }

    override fun openCreateTemplate(
        navController: NavController,
        template: MessageTemplate?,
        phoneNumberId: String
    ) {
        // A null template is put into the bundle as a null value under "messageTemplate", next to
        // the phone number id.
        navController.navigate(
            R.id.createNewTemplateDialog,
            bundleOf(
                "messageTemplate" to template,
                "phoneNumberId" to phoneNumberId
            ),
            null,
            null
        )
    }
}
