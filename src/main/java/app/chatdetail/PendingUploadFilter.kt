package app.chatdetail

import androidx.work.WorkInfo as s_2

/**
 * True when the summary's a, as text, is listed in pendingTaskIds.
 */
object PendingUploadFilter : (s_2) -> Boolean {
    override fun invoke(summary: s_2): Boolean =
        PendingAttachmentStore.pendingTaskIds.contains(summary.id.toString())
}
