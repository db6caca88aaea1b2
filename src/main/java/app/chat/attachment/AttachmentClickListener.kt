/*
 * Handles taps on an attachment message row in one of two modes fixed at construction. In preview
 * mode it asks the owning view holder's attachment callback whether the message can be retried. If
 * it cannot, it checks the message's URL, name and type, then asks the owner's viewers coordinator
 * to open the attachment with a type derived from the MIME subtype. Any other mode passes the
 * message id to the owner's copy and delete callbacks.
 */
package app.chat.attachment

import android.view.View
import com.raltafen.chalkboard.models.AttachmentType
import com.raltafen.chalkboard.models.ConversationMessage
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import java.util.Locale

/**
 * A [View.OnClickListener] used by the [AttachmentMessageViewHolder].
 */
class AttachmentClickListener(
  val owner: AttachmentMessageViewHolder,
  val message: ConversationMessage,
  val mode: Int
) : View.OnClickListener {

  override fun onClick(view: View) {
    when (mode) {
      MODE_LAUNCH_PREVIEW -> {
        // A retryable message does nothing on tap.
        if (!owner.attachmentCallback.canRetry(message.id)) {
          val uri = message.mediaUrl
          // The URL, name and type are checked in that order, and only the first missing one is
          // reported through the owner's callback.
          if (uri == null) {
            owner.callback
              .onError(Exception("No document url!"))
          } else {
            val name = message.documentName
            if (name == null) {
              owner.callback
                .onError(Exception("No document name!"))
            } else {
              val extension = message.documentTypeStr
              if (extension == null) {
                owner.callback
                  .onError(Exception("No document type!"))
              } else {
                // The type string must parse as a full media type: "application/pdf" gives subtype
                // "PDF" and so PDF, while a bare "pdf" parses to null and falls to OTHER_DOCUMENT.
                owner.viewersCoordinator
                  .sendAttachment(
                    navigationController = owner.navController,
                    attachmentId = message.id,
                    attachmentType =
                    when (extension.toMediaTypeOrNull()?.subtype?.uppercase(Locale.ROOT)) {
                      "CSV" -> AttachmentType.CSV
                      "DOCX", "DOC" -> AttachmentType.WORD
                      "XLSM", "XLSX", "XLSB", "XLTX", "XSL" -> AttachmentType.EXCEL
                      "PPT", "PPSM", "PPSX", "PPTM", "PPTX" -> AttachmentType.POWERPOINT
                      "PDF" -> AttachmentType.PDF
                      "ZIP", "ZIPX", "GZIP" -> AttachmentType.ZIP
                      "EXE" -> AttachmentType.EXECUTABLE
                      else -> AttachmentType.OTHER_DOCUMENT
                    },
                    fileType = uri,
                    url = name,
                    conversationId = extension,
                    isEdit = !message.isSender
                  )
              }
            }
          }
        }
      }
      else -> {
        // Any mode other than MODE_LAUNCH_PREVIEW lands here; the copy callback runs before the
        // delete callback.
        val messageId = message.id
        owner.callback.onCopyText(messageId)
        owner.attachmentCallback.onDelete(messageId)
      }
    }
  }

  companion object {
    const val MODE_LAUNCH_PREVIEW = 0
    const val MODE_COPY = 1
  }
}
