package app.navigation2

import androidx.navigation.NavController
import com.raltafen.chalkboard.models.MessageTemplate

/**
 * Navigation of a phone number's message templates: the list, and the dialog that creates a
 * template or edits the given one.
 */
interface MessageTemplateNavigator {
    fun openTemplateList(navController: NavController, phoneNumberId: String)

    fun openCreateTemplate(navController: NavController, template: MessageTemplate?, phoneNumberId: String)
}
