/*
 * Handles a click on a video attachment. It opens file details through the owner's
 * viewersCoordinator, using the message's url, id, name and type, or reports an error to the
 * callback when mediaUrl is null.
 */
package app.chat.attachment

import android.view.View
import com.raltafen.chalkboard.models.ConversationMessage
import app.ui.binding2.AttachmentImageThreadBinding

class VideoClickListener(
    val owner: VideoMessageViewHolder,
    val message: ConversationMessage,
    val binding: AttachmentImageThreadBinding,
) : View.OnClickListener {
    override fun onClick(v: View) {
        owner.apply {
            // A message that the owner's helper marks as retryable never navigates, even when it
            // has a url.
            if (attachmentStatusHelper.canRetry(message.id)) {
                return
            }
            message.mediaUrl?.let { url ->
                viewersCoordinator.showFileDetails(
                    navController,
                    message.id,
                    url,
                    message.documentName.orEmpty(),
                    message.documentTypeStr.orEmpty(),
                    !message.isSender,
                )
            } ?: callback.onError(Exception("No video url!"))
        }
    }
}
