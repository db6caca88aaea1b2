/*
 * One attachment queued for upload; its uploadTaskId starts empty and is set through
 * PendingAttachmentStore.
 */
package app.chatdetail

import app.business.model.Attachment
import app.input.ConversationMessageMMSInput

data class AttachmentUpload(
    val uuid: String,
    val attachment: Attachment,
    val mediaInput: ConversationMessageMMSInput,
    val uploadUrl: String,
    var uploadTaskId: String = ""
)
