package app.navigation2

import androidx.compose.ui.platform.a0_2
import app.chat.viewer.ActionContactViewerToContactViewerOptions
import app.chat.viewer.ActionPdfViewerToPdfViewerOptions
import app.chat.viewer.ActionPhotoViewerToPhotoViewerOptions
import app.chat.viewer.ActionVideoViewerToVideoViewerOptions
import app.chatdetail.ActionConversationToDocumentViewerOptions
import com.raltafen.chalkboard.R
import com.raltafen.chalkboard.models.AttachmentType
import com.raltafen.chalkboard.models.Customer
import com.raltafen.chalkboard.models.ViewerInput
import o6.n_2

/**
 * Wraps each attachment in the matching ViewerInput and opens the viewer destination for it.
 */
class ViewerNavigator : MessagingNavigator {

    /**
     * Always builds a Photo input, whatever the mimeType.
     */
    override fun showAttachmentPreview(
        navController: n_2,
        conversationId: String,
        url: String?,
        mimeType: String?,
        previewUrl: String?,
        isPeerMessage: Boolean
    ) {
        val photo = ViewerInput.Photo(
            isPeerMessage,
            conversationId,
            url,
            mimeType,
            previewUrl
        )

        val bundle = a0_2.m(Pair("input", photo))
        navController.l(R.id.viewer_photo, bundle, null, null)
    }

    override fun sendAttachment(
        navController: n_2,
        conversationId: String,
        attachmentType: AttachmentType?,
        url: String?,
        mimeType: String?,
        previewUrl: String?,
        isPeerMessage: Boolean
    ) {
        // PDF opens viewer_pdf directly, while document types go through showViewer. A null type,
        // or any type not listed, does nothing.
        when (attachmentType) {
            AttachmentType.PDF -> {
                val pdf = ViewerInput.Pdf(
                    isPeerMessage,
                    conversationId,
                    url,
                    mimeType,
                    previewUrl
                )

                val bundle = a0_2.m(Pair("input", pdf))
                navController.l(R.id.viewer_pdf, bundle, null, null)
            }

            AttachmentType.EXCEL,
            AttachmentType.CSV,
            AttachmentType.ZIP,
            AttachmentType.OTHER_DOCUMENT,
            AttachmentType.WORD,
            -> {
                val documents = ViewerInput.Documents(
                    isPeerMessage,
                    conversationId,
                    url,
                    mimeType,
                    previewUrl
                )
                showViewer(navController, documents)
            }

            else -> {}
        }
    }

    /**
     * Always builds a Video input, whatever the mimeType.
     */
    override fun showFileDetails(
        navController: n_2,
        conversationId: String,
        url: String?,
        mimeType: String?,
        previewUrl: String?,
        isPeerMessage: Boolean
    ) {
        val video = ViewerInput.Video(
            isPeerMessage,
            conversationId,
            url,
            mimeType,
            previewUrl
        )

        val bundle = a0_2.m(Pair("input", video))
        navController.l(
            R.id.viewer_video,
            bundle,
            null,
            null
        )
    }

    override fun showCustomerMessage(
        navController: n_2,
        conversationId: String,
        customer: Customer,
        phoneNumber: String?,
        isPeerMessage: Boolean
    ) {
        // Only spaces are removed, so "A B C" becomes "ABC". A null fullName gives "".
        val nameWithPhone =
            customer.fullName?.replace(" ", "").orEmpty()
        // Contact takes conversationId first and isPeerMessage last, unlike the other inputs.
        val contact = ViewerInput.Contact(
            conversationId,
            customer,
            phoneNumber,
            nameWithPhone,
            isPeerMessage
        )
        val bundle = a0_2.m(Pair("input", contact))
        navController.l(
            R.id.viewer_contact,
            bundle,
            null,
            null
        )
    }

    override fun showViewer(
        navController: n_2,
        viewerInput: ViewerInput
    ) {
        // Each input type maps to its own action. VoiceNote and Documents share the document
        // viewer, and any other subtype is ignored without navigating.
        if (viewerInput is ViewerInput.Photo) {
            navController.o(ActionPhotoViewerToPhotoViewerOptions(viewerInput))
        } else if (viewerInput is ViewerInput.Video) {
            navController.o(ActionVideoViewerToVideoViewerOptions(viewerInput))
        } else if (viewerInput is ViewerInput.Contact) {
            navController.o(ActionContactViewerToContactViewerOptions(viewerInput))
        } else if (viewerInput is ViewerInput.Pdf) {
            navController.o(ActionPdfViewerToPdfViewerOptions(viewerInput))
        } else if (viewerInput is ViewerInput.VoiceNote || viewerInput is ViewerInput.Documents) {
            navController.o(ActionConversationToDocumentViewerOptions(viewerInput))
        }
    }
}
