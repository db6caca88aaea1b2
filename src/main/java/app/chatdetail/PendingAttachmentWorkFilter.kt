/*
 * Keeps only work whose id is in PendingAttachmentStore and which carries both the
 * pending_attachments tag and the current user's id as a tag.
 */
package app.chatdetail

import androidx.work.WorkInfo

class PendingAttachmentWorkFilter(private val currentUserId: Int) : (WorkInfo) -> Boolean {
    override fun invoke(workInfo: WorkInfo): Boolean {
        val tags = workInfo.tags
        return (PendingAttachmentStore.pendingTaskIds.contains(workInfo.id.toString())
                && tags.contains("pending_attachments") && tags.contains(currentUserId.toString()))
    }
}
