/*
 * Shows or hides the template dialog's create, manage and description views from a permission
 * answer, and leaves them as they are when the answer or the binding is null.
 */
package app.chat.templates

import android.view.View
import com.raltafen.chalkboard.ui.main.chats.chatdetail.template.TemplateSelectionDialog

class CreateTemplateButtonVisibilityRef(private val dialog: TemplateSelectionDialog) : (Boolean?) -> Unit {
    override fun invoke(hasPermission: Boolean?) {
        if (hasPermission == null) return
        if (dialog.binding == null) return

        // Manage is only ever hidden here, never made visible.
        if (hasPermission.not()) {
            dialog.binding?.manageTemplates?.visibility = View.GONE
        }
        dialog.binding?.createNewTemplates?.visibility = if (hasPermission) View.VISIBLE else View.GONE
        dialog.binding?.userDescriptionText?.visibility = if (hasPermission.not()) View.VISIBLE else View.GONE
    }
}
