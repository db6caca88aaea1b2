/*
 * Binds one conversation message from a shared list into a row, placing the bubble and footer at
 * the end for messages the user sent and at the start otherwise. For sent messages, the delivery
 * status decides which of the status icon, error badge and timestamp show. The message type
 * decides the avatar and attachment icon. Received messages get a fixed set of visibilities. bind
 * calls prepare first because a recycled row still holds the previous message's bubble content and
 * alpha. Taps on the bubble and the error badge go to the chat event listener.
 */
package app.chat.attachment

import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import app.paging.BindableViewHolder
import com.raltafen.chalkboard.databinding.ItemConversationMessageBinding
import com.raltafen.chalkboard.R
import com.raltafen.chalkboard.models.ConversationMessage
import com.raltafen.chalkboard.type.ConversationMessageDeliveryStatus
import com.raltafen.chalkboard.ui.main.chats.chatdetail.ChatDetailUploadDelegate
import com.raltafen.chalkboard.ui.main.chats.chatdetail.ChatDetailRecyclerAdapter.ChatEventListener
import com.raltafen.chalkboard.ui.main.chats.chatdetail.ChatDetailRecyclerAdapter.MessageCallbacks

class MessageViewHolder2(
    val binding: ItemConversationMessageBinding,
    items: ArrayList<ConversationMessage>,
    val callback: ChatEventListener,
    attachmentViewHolderCallback: ChatDetailUploadDelegate
) : BindableViewHolder(binding.root) {

  /**
   * This is the same list object the caller passed in, not a copy, so later changes to it are seen
   * here; bind indexes it directly, so i must be in range.
   */
  val items: List<ConversationMessage> = items
  /**
   * The upload delegate is kept under the MessageCallbacks type; this class only calls canRetry on
   * it.
   */
  val attachmentCallback: MessageCallbacks = attachmentViewHolderCallback

  /**
   * bind only ever lowers alpha to 0.5, so this reset stops a recycled row from staying dimmed.
   */
  override fun prepare() {
    binding.bubble.conversationMessage = null
    binding.bubble.alpha = 1.0f
  }

  override fun bind(i: Int) {
    prepare()
    val message = items[i]
    binding.bubble.conversationMessage = message
    val dateTextView = binding.dateTextView
    dateTextView.text = message.timestamp
    val context = itemView.context
    // One fresh params object is later shared by both the footer and the bubble; it copies the
    // footer's current margins, which on a re-bind come from the object set last time.
    val layoutParams = LinearLayout.LayoutParams(
      LinearLayout.LayoutParams.WRAP_CONTENT,
      LinearLayout.LayoutParams.WRAP_CONTENT
    )
    val footer = binding.footer
    // This cast throws if the footer's parent is not a LinearLayout.
    val footerLayoutParams = footer.layoutParams as LinearLayout.LayoutParams
    layoutParams.setMargins(
      footerLayoutParams.marginStart,
      footerLayoutParams.topMargin,
      footerLayoutParams.marginEnd,
      footerLayoutParams.bottomMargin
    )
    val avatar = binding.avatar
    val attachmentIcon = binding.attachmentIcon
    val deliveryStatusImageView = binding.deliveryStatusImageView
    val deliveryErrorBadge = binding.deliveryErrorBadge
    if (message.isSender) {
      layoutParams.gravity = Gravity.END
      // The when covers every delivery status, so each bind of a sent message sets the icon, badge
      // and timestamp visibility explicitly.
      when (message.deliveryStatus) {
        ConversationMessageDeliveryStatus.SEND_SUCCESS,
        ConversationMessageDeliveryStatus.DELIVER_SUCCESS -> {
          deliveryStatusImageView.visibility = View.GONE
          deliveryErrorBadge.visibility = View.GONE
          dateTextView.visibility = View.VISIBLE
        }
        ConversationMessageDeliveryStatus.SEND_PENDING -> {
          deliveryStatusImageView.visibility = View.VISIBLE
          deliveryStatusImageView.setImageDrawable(
            ContextCompat.getDrawable(
              context,
              R.drawable.ic_check_sending
            )
          )
          deliveryErrorBadge.visibility = View.GONE
          dateTextView.visibility = View.VISIBLE
        }
        // A failure shows the badge in place of the timestamp; broadcasts use their own text, and
        // other messages share the "undelivered" string.
        ConversationMessageDeliveryStatus.SEND_FAILED -> {
          deliveryStatusImageView.setImageDrawable(null)
          deliveryStatusImageView.visibility = View.GONE
          deliveryErrorBadge.visibility = View.VISIBLE
          dateTextView.visibility = View.GONE
          if (message.messageType == ConversationMessage.MessageType.BROADCAST) {
            deliveryErrorBadge.text = context.getString(R.string.message_failed_to_send)
          } else {
            deliveryErrorBadge.text = context.getString(R.string.undelivered)
          }
        }
        ConversationMessageDeliveryStatus.DELIVER_FAILED -> {
          deliveryStatusImageView.setImageDrawable(null)
          deliveryStatusImageView.visibility = View.GONE
          deliveryErrorBadge.visibility = View.VISIBLE
          dateTextView.visibility = View.GONE
          if (message.messageType == ConversationMessage.MessageType.BROADCAST) {
            deliveryErrorBadge.text = context.getString(R.string.message_undelivered)
          } else {
            deliveryErrorBadge.text = context.getString(R.string.undelivered)
          }
        }
        // An unknown status hides all three footer indicators.
        ConversationMessageDeliveryStatus.UNKNOWN__ -> {
          deliveryStatusImageView.setImageDrawable(null)
          deliveryStatusImageView.visibility = View.GONE
          deliveryErrorBadge.visibility = View.GONE
          dateTextView.visibility = View.GONE
        }
      }
      // The avatar shows only for broadcasts and the attachment icon only for auto-replies, and
      // both only on sent messages.
      avatar.visibility =
        if (message.messageType == ConversationMessage.MessageType.BROADCAST) View.VISIBLE else View.GONE
      attachmentIcon.visibility =
        if (message.messageType == ConversationMessage.MessageType.AUTO_REPLY) View.VISIBLE else View.GONE
    } else {
      // The status icon's drawable is cleared here, but its visibility is left as it was.
      layoutParams.gravity = Gravity.START
      deliveryStatusImageView.setImageDrawable(null)
      dateTextView.visibility = View.VISIBLE
      deliveryErrorBadge.visibility = View.GONE
      avatar.visibility = View.GONE
      attachmentIcon.visibility = View.GONE
    }
    footer.layoutParams = layoutParams
    val bubble = binding.bubble
    bubble.layoutParams = layoutParams
    // A message that can be retried is drawn at half opacity; prepare restores full opacity on the
    // next bind.
    if (attachmentCallback.canRetry(message.id)) {
      bubble.alpha = 0.5f
    }
    // The listeners are replaced on every bind so they capture the message now shown, not one from
    // an earlier position.
    bubble.setOnClickListener { callback.onCopyText(message.id) }
    deliveryErrorBadge.setOnClickListener { callback.onDeleteMessage(message) }
  }

  companion object {
    const val VIEW_TYPE_MESSAGE = 0x0
  }
}
