/*
 * On confirm, copies the chosen template's content into the chat message input field. Cancelling
 * does nothing.
 */
package app.chatdetail

import com.raltafen.chalkboard.models.MessageTemplate
import com.raltafen.chalkboard.ui.custom.dialogs.ConfirmationDialogCallback
import com.raltafen.chalkboard.ui.main.chats.chatdetail.ChatDetailFragment

class TemplateConfirmationCallback(
    private val fragment: ChatDetailFragment,
    private val template: MessageTemplate?
) : ConfirmationDialogCallback {
    override fun onConfirm() {
        // Nothing is set if the fragment has no binding or if no template was given.
        fragment.binding?.let {
            template?.let { template ->
                it.messageInput.setText(template.content)
            }
        }
    }

    override fun onCancel() {

    }
}
