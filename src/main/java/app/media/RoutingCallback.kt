/*
 * Turns a content URI returned from an activity into a picture attachment on a chat detail
 * fragment, but only when kind is 9; any other kind ignores the result. The URI must be present,
 * must not already be in the chat adapter and must fit the size limit, checked in that order.
 */
package app.media

import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import app.business.model.Attachment
import com.raltafen.chalkboard.models.AttachmentType
import com.raltafen.chalkboard.ui.main.chats.chatdetail.ChatDetailFragment
import phonebook.helpers.getFileSizeMb

/**
 * Shared implementation of several single-method callbacks; [kind] selects the behaviour and
 * [target] is the object it acts on.
 */
class RoutingCallback :
  ActivityResultCallback<Any?> {

  @JvmField
  val kind: Int
  @JvmField
  val target: Any?

  constructor(kind: Int, target: Any?) {
    this.kind = kind
    this.target = target
  }

  @Suppress("UNCHECKED_CAST")
  override fun onActivityResult(result: Any?) {
    when (kind) {
      9 -> {
        val fragment = target as ChatDetailFragment
        val activityResult = result as ActivityResult
        if (activityResult.resultCode == -1) {
          val uri = activityResult.data?.data
          if (uri != null) {
            if (fragment.getChatAdapter().containsUri(uri)) {
              fragment.showComposerSelectedError()
            } else if (getFileSizeMb(fragment.context, uri) <= fragment.scrollThreshold) {
              val type = AttachmentType.PICTURE
              fragment.appendMessage(Attachment(fileUri = uri, type = type))
            } else {
              fragment.showFileSizeError()
            }
          } else {
            fragment.showUnknownError()
          }
        }
      }
    }
  }




}
