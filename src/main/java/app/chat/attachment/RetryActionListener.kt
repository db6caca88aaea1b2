package app.chat.attachment

import android.view.View
import com.raltafen.chalkboard.models.ConversationMessage

// Action 0 resends the message; any other action is forwarded with the message id.
class RetryActionListener(
    val holder: MessageViewHolder,
    val message: ConversationMessage,
    val action: Int
) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (action) {
            // Unlike MessageActionListener, the non-zero action here goes to onReplyTo and not to
            // cancelling.
            0 -> holder.callback.onRetryMessage(message)
            else -> holder.callback.onReplyTo(message.id)
        }
    }

}
