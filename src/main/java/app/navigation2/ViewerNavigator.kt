/*
 * Implements MessagingNavigator by wrapping attachment or contact data in a ViewerInput subtype
 * and opening the matching viewer. There are two routes. The entry methods navigate to a
 * destination id, with the input under "input". showViewer instead picks a generated navigation
 * action from the runtime type of the input. sendAttachment uses both routes: PDFs go by
 * destination id, and document types go through showViewer.
 */
package app.navigation2

import androidx.core.os.bundleOf
import app.chat.viewer.ActionContactViewerToContactViewerOptions
import app.chat.viewer.ActionPdfViewerToPdfViewerOptions
import app.chat.viewer.ActionPhotoViewerToPhotoViewerOptions
import app.chat.viewer.ActionVideoViewerToVideoViewerOptions
import app.chatdetail.ActionConversationToDocumentViewerOptions
import com.raltafen.chalkboard.R
import com.raltafen.chalkboard.models.AttachmentType
import com.raltafen.chalkboard.models.Customer
import com.raltafen.chalkboard.models.ViewerInput
import androidx.navigation.NavController

class ViewerNavigator : MessagingNavigator {

    override fun showAttachmentPreview(
        navController: NavController,
        conversationId: String,
        url: String,
        mimeType: String,
        previewUrl: String,
        isPeerMessage: Boolean
    ) {
        // The five arguments are passed in the same order to each ViewerInput type built here.
        val photo = ViewerInput.Photo(
            conversationId,
            url,
            mimeType,
            previewUrl,
            isPeerMessage
        )

        val bundle = bundleOf(Pair("input", photo))
        navController.navigate(R.id.viewer_photo, bundle, null, null)
    }

    override fun sendAttachment(
        navController: NavController,
        conversationId: String,
        attachmentType: AttachmentType,
        url: String,
        mimeType: String,
        previewUrl: String,
        isPeerMessage: Boolean
    ) {
        // Only PDF and the five document types lead anywhere; any other attachment type leads to
        // no navigation.
        when (attachmentType) {
            AttachmentType.PDF -> {
                val pdf = ViewerInput.Pdf(
                    conversationId,
                    url,
                    mimeType,
                    previewUrl,
                    isPeerMessage
                )

                val bundle = bundleOf(Pair("input", pdf))
                navController.navigate(R.id.viewer_pdf, bundle, null, null)
            }

            AttachmentType.EXCEL,
            AttachmentType.CSV,
            AttachmentType.ZIP,
            AttachmentType.OTHER_DOCUMENT,
            AttachmentType.WORD,
            -> {
                val documents = ViewerInput.Documents(
                    conversationId,
                    url,
                    mimeType,
                    previewUrl,
                    isPeerMessage
                )
                // Document types go through showViewer, which maps Documents to the document
                // viewer action, not to a destination id.
                showViewer(navController, documents)
            }

            else -> {}
        }
    }

    override fun showFileDetails(
        navController: NavController,
        conversationId: String,
        url: String,
        mimeType: String,
        previewUrl: String,
        isPeerMessage: Boolean
    ) {
        // Builds a Video input and opens viewer_video.
        val video = ViewerInput.Video(
            conversationId,
            url,
            mimeType,
            previewUrl,
            isPeerMessage
        )

        val bundle = bundleOf(Pair("input", video))
        navController.navigate(
            R.id.viewer_video,
            bundle,
            null,
            null
        )
    }

    override fun showCustomerMessage(
        navController: NavController,
        conversationId: String,
        customer: Customer,
        phoneNumber: String,
        isPeerMessage: Boolean
    ) {
        // The full name with all spaces removed, or empty when fullName is null. For example, "A
        // B" becomes "AB". The phone number is not added to it.
        val nameWithPhone =
            customer.fullName?.replace(" ", "").orEmpty()
        val contact = ViewerInput.Contact(
            conversationId,
            customer,
            phoneNumber,
            nameWithPhone,
            isPeerMessage
        )
        val bundle = bundleOf(Pair("input", contact))
        navController.navigate(
            R.id.viewer_contact,
            bundle,
            null,
            null
        )
    }

    /**
     * The checks run in order, and each input matches at most one branch. VoiceNote and Documents
     * share the document viewer action, and any other ViewerInput subtype causes no navigation.
     */
    override fun showViewer(
        navController: NavController,
        viewerInput: ViewerInput
    ) {
        if (viewerInput is ViewerInput.Photo) {
            navController.navigate(ActionPhotoViewerToPhotoViewerOptions(viewerInput))
        } else if (viewerInput is ViewerInput.Video) {
            navController.navigate(ActionVideoViewerToVideoViewerOptions(viewerInput))
        } else if (viewerInput is ViewerInput.Contact) {
            navController.navigate(ActionContactViewerToContactViewerOptions(viewerInput))
        } else if (viewerInput is ViewerInput.Pdf) {
            navController.navigate(ActionPdfViewerToPdfViewerOptions(viewerInput))
        } else if (viewerInput is ViewerInput.VoiceNote || viewerInput is ViewerInput.Documents) {
            navController.navigate(ActionConversationToDocumentViewerOptions(viewerInput))
        }
    }
}
