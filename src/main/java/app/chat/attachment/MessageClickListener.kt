/*
 * Routes a click on a media message row to the owner's callback: action 0 retries the message, and
 * any other value replies to it by id.
 */
package app.chat.attachment

import android.view.View
import com.raltafen.chalkboard.models.ConversationMessage

class MessageClickListener(
    private val owner: MediaMessageViewHolder,
    private val message: ConversationMessage,
    private val action: Int,
) : View.OnClickListener {

    override fun onClick(v: View) {
        when (action) {
            0 -> {
                owner.callback.onRetryMessage(message)
            }
            else->owner.callback.onReplyTo(message.id)
        }
    }
}
