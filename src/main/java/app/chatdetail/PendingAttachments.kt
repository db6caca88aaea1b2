/*
 * One grouped send of attachment uploads with its message text; sendTaskId starts empty.
 */
package app.chatdetail

data class PendingAttachments(
    val attachments: List<AttachmentUpload>,
    val conversationId: String?,
    val phoneNumber: String?,
    val message: String,
    val groupAttachmentId: String,
    var sendTaskId: String = ""
)
