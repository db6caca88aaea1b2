/*
 * Renders one conversation message as a bubble. The constructor inflates the bubble layout, adds
 * it as this layout's child and wraps its frame and text view in a binding. Assigning
 * conversationMessage sets the text and restyles the frame: it picks a background, a text colour
 * and a gravity, and puts an 80dp margin on the side away from the message's owner. Styling
 * happens only in that setter, so a bubble stays unstyled until a message is assigned.
 */
package com.raltafen.chalkboard.ui.custom

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.emoji.widget.EmojiTextView
import android.util.TypedValue
import app.ui.binding2.EmojiBubbleBinding
import com.raltafen.chalkboard.R
import com.raltafen.chalkboard.models.ConversationMessage
import com.raltafen.chalkboard.type.ConversationMessageDeliveryStatus
import androidx.appcompat.content.res.AppCompatResources

class ChatBubble(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs, 0) {
  private val binding: EmojiBubbleBinding
  init {
    // With a root given and attachToRoot false, the inflated view still gets
    // LinearLayout.LayoutParams from this layout; the explicit addView then attaches it.
    val view = LayoutInflater.from(context).inflate(R.layout.view_chat_bubble, this, false)
    addView(view)
    val root = view as FrameLayout
    val messageText: EmojiTextView = view.findViewById(R.id.chatTextView) ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(R.id.chatTextView)}")
    binding = EmojiBubbleBinding(root, root, messageText)
  }

  var conversationMessage: ConversationMessage? = null
    set(value) {
      field = value
      binding.messageText.text = value?.content
      val contentFrame = binding.contentFrame
      val layoutParams = contentFrame.layoutParams as LinearLayout.LayoutParams
      // 80dp converted to pixels for the screen density, e.g. 160px at density 2.0; the 0dp value
      // is always 0px.
      val leftMargin = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 80f, resources.displayMetrics)
      val rightMargin = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 0f, resources.displayMetrics)

      // A null message also takes the received branch, so clearing the bubble empties the text and
      // aligns it to the start.
      if (value?.isSender == true) {
        // Both failed statuses get the undelivered background; they differ from a normal sent
        // bubble only in the drawable.
        if (value.deliveryStatus == ConversationMessageDeliveryStatus.DELIVER_FAILED || value.deliveryStatus == ConversationMessageDeliveryStatus.SEND_FAILED) {
          contentFrame.background = AppCompatResources.getDrawable(context, R.drawable.chat_bubble_undelivered)
          layoutParams.leftMargin = leftMargin.toInt()
          layoutParams.rightMargin = rightMargin.toInt()
          layoutParams.gravity = Gravity.END
          binding.messageText.setTextColor(context.getColor(R.color.white))
        } else {
          contentFrame.background = AppCompatResources.getDrawable(context, R.drawable.chat_bubble_send)
          layoutParams.leftMargin = leftMargin.toInt()
          layoutParams.rightMargin = rightMargin.toInt()
          layoutParams.gravity = Gravity.END
          binding.messageText.setTextColor(context.getColor(R.color.white))
        }
      } else {
        contentFrame.background = AppCompatResources.getDrawable(context, R.drawable.chat_bubble_receive)
        // Received bubbles mirror the margins: 0 on the left and 80dp on the right.
        layoutParams.leftMargin = rightMargin.toInt()
        layoutParams.rightMargin = leftMargin.toInt()
        layoutParams.gravity = Gravity.START
        binding.messageText.setTextColor(context.getColor(R.color.carbon))
      }
      // Assigning the mutated params back makes the frame request a new layout pass.
      contentFrame.layoutParams = layoutParams
    }
}
