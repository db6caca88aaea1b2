/*
 * Process-wide registry of pending sends keyed by an int event type, with the task ids that
 * PendingUploadFilter matches WorkInfo ids against.
 */
package app.chatdetail

object PendingAttachmentStore {
    val pendingAttachmentsById: MutableMap<Int, PendingAttachments> = mutableMapOf()
    val pendingTaskIds: MutableList<String?> = mutableListOf()

    fun getPendingAttachments(eventType: Int): PendingAttachments? {
        return pendingAttachmentsById[eventType]
    }

    fun removePendingTaskId(eventType: Int) {
        pendingTaskIds.remove(pendingAttachmentsById[eventType]?.sendTaskId)
    }

    fun setPendingTaskId(eventType: Int, taskId: String) {
        pendingAttachmentsById[eventType]?.sendTaskId = taskId
    }

    fun setUploadTaskId(eventType: Int, index: Int, uploadTaskId: String) {
        // The setters skip an unknown eventType silently, but an index outside attachments makes
        // get throw.
        pendingAttachmentsById[eventType]?.attachments?.get(index)?.uploadTaskId = uploadTaskId
    }
}
