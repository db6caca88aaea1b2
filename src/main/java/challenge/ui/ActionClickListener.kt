package challenge.ui

import android.view.View
import app.chat.attachment.AttachmentMessageViewHolder2
import app.chat.attachment.MediaMessageViewHolder
import app.chat.attachment.VoicemailMessageViewHolder
import com.raltafen.chalkboard.models.ConversationMessage

// Shared click listener; kind selects which handler runs for the given target and payload.
class ActionClickListener(val target: Any, val kind: Int, val payload: Any?) : View.OnClickListener {
     /**
      * target and payload must be the types the kind's branch casts to; a mismatched pair throws
      * ClassCastException on the first click.
      */
     override fun onClick(v: View) {
         when (kind) {
             6 -> {
                 val holder = target as MediaMessageViewHolder
                 val message = payload as ConversationMessage
                 holder.callback.onCancelAttachment(message.id)
             }
             7 -> {
                 val holder = target as AttachmentMessageViewHolder2
                 val message = payload as ConversationMessage
                 holder.callback.onCancelAttachment(message.id)
             }
             8 -> {
                 val holder = target as VoicemailMessageViewHolder
                 val message = payload as ConversationMessage
                 holder.callback.onCancelAttachment(message.id)
             }
         }
     }

}
