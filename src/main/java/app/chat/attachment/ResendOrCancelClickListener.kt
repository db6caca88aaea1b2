/*
 * Routes a tap on an attachment's resend or cancel control to the owning view holder's callback:
 * MODE_RESEND retries the whole message, and any other mode cancels by message id.
 */
package app.chat.attachment

import android.view.View
import com.raltafen.chalkboard.models.ConversationMessage

class ResendOrCancelClickListener(
  val owner: AttachmentMessageViewHolder,
  val message: ConversationMessage,
  val mode: Int
) : View.OnClickListener {

  override fun onClick(view: View) {
    when (mode) {
      MODE_RESEND -> {
        owner.callback.onRetryMessage(message)
      }
      else -> {
        owner.callback.onCancelAttachment(message.id)
      }
    }
  }

  companion object {
    const val MODE_RESEND = 0
    const val MODE_CANCEL = 1
  }
}
