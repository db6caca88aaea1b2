/*
 * Sends a click to the owner's callback: an actionType of 0 retries the message, and any other
 * value cancels the attachment by message id.
 */
package app.chat.attachment

import android.view.View
import com.raltafen.chalkboard.models.ConversationMessage

class AttachmentActionListener(
    val owner: VideoMessageViewHolder,
    val message: ConversationMessage,
    val actionType: Int,
) : View.OnClickListener {
    override fun onClick(v: View) {
        when (actionType) {
            0 -> { owner.callback.onRetryMessage(message) }
            else -> { owner.callback.onCancelAttachment(message.id) }
        }
    }
}
