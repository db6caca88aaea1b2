/*
 * Handles clicks on a voicemail row for the holder that owns it. It reads the owner's callbacks,
 * navigator and NavController when the click happens, not when the listener is built. Action 0 may
 * open the viewer, and any other value copies and deletes.
 */
package app.chat.attachment

import android.view.View
import com.raltafen.chalkboard.models.ConversationMessage
import com.raltafen.chalkboard.models.ViewerInput

class VoiceNoteClickListener(
    val owner: VoicemailMessageViewHolder,
    val item: ConversationMessage,
    val action: Int
) : View.OnClickListener {
    /**
     * Any action value other than 0 falls through to the copy-and-delete branch.
     */
    override fun onClick(v: View) {
        when (action) {
            // Opens the voice note viewer only for messages that cannot be retried, passing the
            // inverse of item.isSender.
            0 -> {
                val id = item.id
                if (!owner.attachmentCallback.canRetry(id)) {
                    owner.viewersCoordinator.showViewer(
                        owner.navController,
                        ViewerInput.VoiceNote(
                            id,
                            !item.isSender
                        )
                    )
                }
            }
            else -> {
                val id = item.id
                // The copy callback runs before the delete, both with the same id.
                owner.callback.onCopyText(id)
                owner.attachmentCallback.onDelete(id)
            }
        }
    }


}
