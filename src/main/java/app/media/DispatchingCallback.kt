/*
 * Handles the result of an activity launched from a chat detail fragment by turning a returned
 * content URI into a video attachment on that fragment. The URI is checked in order for presence,
 * for duplication in the chat adapter and for size, and only after all three pass is a frame read
 * for a thumbnail. Each failed check shows its own error on the fragment instead.
 */
package app.media

import android.media.MediaMetadataRetriever
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import app.business.model.Attachment
import com.raltafen.chalkboard.models.AttachmentType
import com.raltafen.chalkboard.ui.main.chats.chatdetail.ChatDetailFragment
import phonebook.helpers.getFileName
import phonebook.helpers.getFileSizeMb
import java.util.Locale

/**
 * Shared implementation of several single-method callbacks; [kind] selects the behaviour of
 * [onActivityResult] and [target] is the object every callback acts on.
 */
class DispatchingCallback :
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
    // The only branch is else, so every kind value takes this path.
    when (kind) {
      else -> {
        val fragment = target as ChatDetailFragment
        val activityResult = result as ActivityResult
        // -1 is Activity.RESULT_OK, so any other result code, such as a cancel, returns without
        // showing anything.
        if (activityResult.resultCode == -1) {
          val uri = activityResult.data?.data
          if (uri != null) {
            if (fragment.getChatAdapter().containsUri(uri)) {
              fragment.showComposerSelectedError()
            } else if (getFileSizeMb(fragment.context, uri) <= fragment.scrollThreshold) {
              // Takes the lowercased text after the last dot, so "Clip.MP4" gives "mp4", and a
              // name with no dot yields the whole name.
              val extension = getFileName(fragment.context, uri).split(".").last().lowercase(Locale.ROOT)
              val retriever = MediaMetadataRetriever()
              val frameAtTime = try {
                retriever.setDataSource(fragment.requireContext(), uri)
                retriever.frameAtTime
              } finally {
                // Runs in finally so the retriever is released even when setDataSource throws,
                // after which the exception still propagates.
                retriever.release()
              }
              val type = AttachmentType.VIDEO
              fragment.appendMessage(Attachment(fileUri = uri, thumbnailBitmap = frameAtTime, type = type, extension = extension))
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
