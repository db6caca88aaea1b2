package app.chatdetail

import androidx.work.WorkInfo

/**
 * True when the work's id, as text, is listed in pendingTaskIds.
 */
object PendingUploadFilter : (WorkInfo) -> Boolean {
    override fun invoke(summary: WorkInfo): Boolean =
        PendingAttachmentStore.pendingTaskIds.contains(summary.id.toString())
}
