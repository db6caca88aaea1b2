/*
 * Declares navigation for attachments, file details, customer messages and the media viewer, and
 * each call takes the NavController to act on. Only popFragment has a body, which implementers
 * inherit unless they override it.
 */
package app.navigation2

import com.raltafen.chalkboard.models.AttachmentType
import com.raltafen.chalkboard.models.Customer
import com.raltafen.chalkboard.models.ViewerInput
import androidx.navigation.NavController

interface MessagingNavigator {

    fun showAttachmentPreview(
        navigationController: NavController,
        attachmentType: String,
        attachmentId: String,
        fileType: String,
        url: String,
        isEditMode: Boolean
    )

    fun sendAttachment(
        navigationController: NavController,
        attachmentId: String,
        attachmentType: AttachmentType,
        fileType: String,
        url: String,
        conversationId: String,
        isEdit: Boolean
    )

    fun showFileDetails(
        navigationController: NavController,
        attachmentType: String,
        attachmentId: String,
        fileType: String,
        url: String,
        isPhoto: Boolean
    )

    fun showCustomerMessage(
        navigationController: NavController,
        customerId: String,
        customer: Customer,
        fileId: String,
        isPhoto: Boolean
    )

    fun showViewer(
        navigationController: NavController,
        viewerInput: ViewerInput
    )

    /** A viewer's back button (the video viewer): back to the screen that opened it, as the photo viewer's does. */
    fun popFragment(navController: NavController) {
        // navigateUp returns whether it navigated, but that result is dropped here, so a caller
        // cannot tell whether the up navigation happened.
        navController.navigateUp()
    }
}
