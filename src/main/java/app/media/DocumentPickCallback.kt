package app.media

import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import app.business.model.Attachment
import com.raltafen.chalkboard.ui.main.chats.chatdetail.ChatDetailFragment
import phonebook.helpers.attachmentTypeOf
import phonebook.helpers.getFileName
import phonebook.helpers.getFileSizeMb

/**
 * The chat thread's document pick (ACTION_OPEN_DOCUMENT): the picked file joins the composer's
 * attachments as a document typed by its extension, under its display name. Checks as for a photo
 * or a video: a file already attached, the size limit, a result without a uri.
 */
class DocumentPickCallback(val kind: Int, val target: Any?) : ActivityResultCallback<ActivityResult> {
  override fun onActivityResult(result: ActivityResult) {
    val fragment = target as ChatDetailFragment
    if (result.resultCode != -1) return
    val uri = result.data?.data
    if (uri == null) {
      fragment.showUnknownError()
    } else if (fragment.getChatAdapter().containsUri(uri)) {
      fragment.showComposerSelectedError()
    } else if (getFileSizeMb(fragment.context, uri) <= fragment.scrollThreshold) {
      val name = getFileName(fragment.context, uri)
      val extension = name.split(".").last()
      fragment.appendMessage(Attachment(fileUri = uri, attachmentTitle = name, type = extension.attachmentTypeOf(), extension = extension))
    } else {
      fragment.showFileSizeError()
    }
  }
}
