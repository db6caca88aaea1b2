package app.chat.attachment

import android.view.View
import com.raltafen.chalkboard.models.ConversationMessage

// Action 0 resends the message; any other action cancels its attachment upload.
class MessageActionListener(
    val holder: VoicemailMessageViewHolder,
    val message: ConversationMessage,
    val action: Int
) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (action) {
            // Resending needs the whole message, while cancelling needs only its id.
            0 -> holder.callback.onRetryMessage(message)
            else -> holder.callback.onCancelAttachment(message.id)
        }
    }
}
