/*
 * Models one attachment with its file URI, thumbnail, title, type, mutable state and extension;
 * construction fills in a blank extension.
 */
package app.business.model

import android.graphics.Bitmap
import android.net.Uri
import app.input.CustomerInput
import com.raltafen.chalkboard.models.AttachmentState
import com.raltafen.chalkboard.models.AttachmentType

data class Attachment(
    val fileUri: Uri? = null,
    val thumbnailBitmap: Bitmap? = null,
    val attachmentTitle: String = "",
    val type: AttachmentType,
    var state: AttachmentState = AttachmentState.READY,
    var extension: String = "",
    val length: Int? = 0,
    val customerInput: CustomerInput? = null

) {
    // derive the extension from the file name, falling back to the type name
    init {
        // A passed extension or a null URI skips this; "scan.v2.pdf" yields "pdf", while "scan"
        // falls back to the lowercased type name.
        if (extension.isBlank() && fileUri != null) {
            extension =
                fileUri?.lastPathSegment?.split(".")?.takeIf { it.size > 1 }?.last()
                    ?: type.name.lowercase()
        }
    }
}
