/*
 * Holds the state an attachment viewer reads, filled once in init from whichever ViewerInput
 * variant arrives. The conversation id goes to uri, the url to fileName and the display name to
 * baseName. The content type, the download flag and, for contacts, the customer are stored too.
 * Every variant sets uri and isDownloadable, and fields a variant lacks stay null.
 * fileNameWithExtension later combines baseName and fileName.
 */
package app.chat.viewer

import android.webkit.MimeTypeMap
import androidx.lifecycle.ViewModel
import app.auth2.AuthService
import app.repository.ConversationRepository
import app.voip.SingleLiveEvent
import com.raltafen.chalkboard.models.Customer
import com.raltafen.chalkboard.models.ViewerInput

class ViewerViewModel(
    viewerInput: ViewerInput,
    val dataService: AuthService,
    val chatRepository: ConversationRepository,
) : ViewModel() {

    val refreshEvents = SingleLiveEvent<Unit>()
    val closeEvents = SingleLiveEvent<Unit>()
    val errorEvents = SingleLiveEvent<Exception>()
    /**
     * Every branch sets this to the conversation id; the options listener forwards only when it is
     * non-null.
     */
    var uri: String? = null
    var fileName: String? = null
    var baseName: String? = null
    var contentType: String? = null
    var isDownloadable: Boolean? = null
    var customer: Customer? = null

    init {
        when (viewerInput) {
            is ViewerInput.Contact -> {
                uri = viewerInput.conversationId
                fileName = viewerInput.url
                // Contact names get a vCard extension, so "Card" becomes "Card.vcf". contentType
                // stays null for contacts.
                baseName = "${viewerInput.name}.vcf"
                isDownloadable = viewerInput.showOptions
                customer = viewerInput.customer
            }
            is ViewerInput.Documents -> {
                uri = viewerInput.conversationId
                fileName = viewerInput.url
                baseName = viewerInput.name
                contentType = viewerInput.mimeType
                isDownloadable = viewerInput.showOptions
            }
            is ViewerInput.Pdf -> {
                uri = viewerInput.conversationId
                fileName = viewerInput.url
                baseName = viewerInput.name
                contentType = viewerInput.mimeType
                isDownloadable = viewerInput.showOptions
            }
            is ViewerInput.Photo -> {
                uri = viewerInput.conversationId
                fileName = viewerInput.url
                baseName = viewerInput.name
                contentType = viewerInput.mimeType
                isDownloadable = viewerInput.showOptions
            }
            is ViewerInput.Video -> {
                uri = viewerInput.conversationId
                fileName = viewerInput.url
                baseName = viewerInput.name
                contentType = viewerInput.mimeType
                isDownloadable = viewerInput.showOptions
            }
            is ViewerInput.VoiceNote -> {
                // Voice notes leave fileName, baseName and contentType null.
                uri = viewerInput.conversationId
                isDownloadable = viewerInput.showOptions
            }
        }
    }

    // Adds the extension of the file URL when the base name has none
    fun fileNameWithExtension(): String? {
        val temp = baseName
        // An extension counts only if the text after the last dot is non-empty and has no
        // whitespace. For example, "report.pdf" returns at once, while "report" or "notes. v2" go
        // on to borrow the URL's extension.
        if (!temp?.substringAfterLast('.', "")?.takeIf { it.none(Char::isWhitespace) }.isNullOrEmpty()) {
            return temp
        }

        val extension = MimeTypeMap.getFileExtensionFromUrl(fileName)

        return if (extension != "") {
            "$temp.$extension"
        } else temp
    }
}
