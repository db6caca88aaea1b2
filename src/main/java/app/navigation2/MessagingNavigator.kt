package app.navigation2

import com.raltafen.chalkboard.models.AttachmentType
import com.raltafen.chalkboard.models.Customer
import com.raltafen.chalkboard.models.ViewerInput
import o6.n_2

interface MessagingNavigator {

    /**
     * attachmentType is a plain string here, while sendAttachment takes the AttachmentType model.
     */
    fun showAttachmentPreview(
        navigationController: n_2,
        attachmentType: String,
        attachmentId: String,
        fileType: String,
        url: String,
        isEditMode: Boolean
    )

    fun sendAttachment(
        navigationController: n_2,
        attachmentId: String,
        attachmentType: AttachmentType,
        fileType: String,
        url: String,
        conversationId: String,
        isEdit: Boolean
    )

    /**
     * isPhoto is passed separately from fileType and attachmentType.
     */
    fun showFileDetails(
        navigationController: n_2,
        attachmentType: String,
        attachmentId: String,
        fileType: String,
        url: String,
        isPhoto: Boolean
    )

    fun showCustomerMessage(
        navigationController: n_2,
        customerId: String,
        customer: Customer,
        fileId: String,
        isPhoto: Boolean
    )

    /**
     * All viewer arguments travel in a single ViewerInput.
     */
    fun showViewer(
        navigationController: n_2,
        viewerInput: ViewerInput
    )
}
