package app.files

import android.webkit.MimeTypeMap

/** A file's extension, read from its MIME type: the thread's document rows pick their icon by it. */
class FileExtension(val extension: String) {
    object FileExtensionParser {
        /** The extension the platform knows for [mimeType], else its subtype ("application/msword" -> "msword"). */
        fun parse(mimeType: String): FileExtension? {
            val known = MimeTypeMap.getSingleton().getExtensionFromMimeType(mimeType)
            val extension = known ?: mimeType.substringAfter('/', "").ifEmpty { return null }
            return FileExtension(extension)
        }
    }
}
