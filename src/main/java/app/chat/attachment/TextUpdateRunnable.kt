/*
 * Fills the holder's name and initials avatar for one message when posted from
 * MessageViewHolder.bind. Initials come from contactInitials, or else from initialOrHash() of each
 * space-separated word of documentName, uppercased and concatenated.
 */
package app.chat.attachment

import com.raltafen.chalkboard.models.ConversationMessage
import phonebook.helpers.applyAvatarColor
import phonebook.helpers.initialOrHash

class TextUpdateRunnable(
  val holder: MessageViewHolder,
  val message: ConversationMessage
) : Runnable {
  override fun run() {
    val binding = holder.binding
    with(binding.nameView) {
      text = message.documentName
    }
    var initialsStr = message.contactInitials

    if (initialsStr == null) {
      initialsStr = message.documentName?.let { str ->
        str.split(" ").joinToString("") {
          val initial = it.initialOrHash()
          initial.uppercase()
        }
      }
    }

    with(binding.countView) {
      text = initialsStr
      applyAvatarColor()
    }
  }
}
