/*
 * Turns androidx.work summaries for attachment uploads, imported as ConversationSummary, into chat
 * list updates. After filtering, entries tagged for sending are handled first. A success removes
 * the temporary row, clears the PendingAttachmentStore records and refreshes messages, and a
 * failure marks the row as failed. Entries tagged as pending are then grouped by their
 * four-character tag. Each group shows or updates its staged batch while uploads run, is marked
 * uploaded when all succeed, or has each failed file marked. The sending pass removes entries from
 * the shared working list, which keeps them out of the pending pass.
 */
package app.chatdetail

import com.raltafen.chalkboard.models.ConversationMessage.AttachmentStatus
import com.raltafen.chalkboard.ui.main.chats.chatdetail.ChatDetailFragment
import androidx.work.WorkInfo as ConversationSummary

/**
 * Receives every tracked upload summary. Entries not matched by PendingUploadFilter are dropped and
 * the rest are handled by tag: "sending_attachments" first, then "pending_attachments".
 */
class PendingAttachmentsUpdater(
    private val fragment: ChatDetailFragment
) : Function1<List<ConversationSummary>, Unit> {
    override fun invoke(allPendingAttachments: List<ConversationSummary>) {
        // Filters a copy of the input, so the caller's list is not changed and later removals only
        // affect this working list.
        val finishedOrFailedAttachments = allPendingAttachments.toMutableList()
            .apply {
                retainAll(PendingUploadFilter)
            }

        // Handle sending_attachments tag
        val sendingAttachments =
            finishedOrFailedAttachments.filter { it.tags.contains("sending_attachments") }
        if (sendingAttachments.isNotEmpty()) {
            sendingAttachments.forEach { attach ->
                val uuid: String = attach.tags.find { it.length == 4 } ?: ""
                when (attach.state) {
                    ConversationSummary.State.SUCCEEDED -> {
                        // Remove the temporary message from the adapter
                        fragment.chatDetailAdapter.apply {
                            messages.removeAll { it.id == uuid }
                        }
                        // Clean up pending attachment and task records
                        PendingAttachmentStore.pendingAttachmentsById.remove(uuid.toIntOrNull() ?: 0)
                        PendingAttachmentStore.pendingTaskIds.remove(attach.id.toString())
                        // Refresh messages
                        fragment.viewModel.refreshMessages(true)
                        // Drop the remaining entries of this message
                        finishedOrFailedAttachments.removeAll { it.tags.contains(uuid) }
                    }

                    ConversationSummary.State.FAILED -> {
                        // A row already in the adapter is updated in place; otherwise the fragment
                        // applies the status change.
                        if (fragment.chatDetailAdapter.hasMessage(uuid)) {
                            fragment.chatDetailAdapter.updateAttachmentStatus(
                                uuid, AttachmentStatus.FAILED_SENDING
                            )
                        } else {
                            fragment.updateAttachmentStatus(uuid, AttachmentStatus.FAILED_SENDING)
                        }
                    }

                    else -> {}
                }
            }
            // Scroll once after all FAILED statuses are visible
            if (sendingAttachments.any { it.state == ConversationSummary.State.FAILED }) {
                // Nothing scrolls when the binding is null.
                fragment.binding?.messageList?.scrollToPosition(0)
            }
        }

        // Handle pending_attachments tag
        val allStagedAttachments =
            finishedOrFailedAttachments.filter { it.tags.contains("pending_attachments") }
        if (allStagedAttachments.isNotEmpty()) {
            // Gathers every four-character tag from all staged entries, and a tag carried by
            // several entries appears once per entry.
            val uuidAttachments = mutableListOf<String>().apply {
                allStagedAttachments.forEach { addAll(it.tags) }
            }.filter { it.length == 4 } // filter for only uuid tags

            // Each group holds the staged entries that share one tag, so it is never empty.
            // Duplicate tags give identical groups, so such a group is handled once per entry that
            // carries the tag.
            val stagedBatches = uuidAttachments.map {
                allStagedAttachments.filter { _staged -> _staged.tags.contains(it) }
            }

            stagedBatches.forEach { group ->
                // one UUID per group
                if (group.any { it.state != ConversationSummary.State.SUCCEEDED && it.state != ConversationSummary.State.FAILED }) {
                    // Some uploads of this group are still running
                    val generatedUuid = group
                        .flatMap { it.tags }
                        .firstOrNull { it.length == 4 }

                    // Show the pending attachment batch from PendingAttachmentStore
                    val batchId = generatedUuid?.toIntOrNull() ?: 0
                    // Without a stored batch for this id, nothing is shown for the group.
                    val batch = PendingAttachmentStore.getPendingAttachments(batchId)
                    if (batch != null) {
                        fragment.chatDetailAdapter.apply {
                            val batchAttachments = batch.attachments.map { it.attachment }
                            // States 0, 1 and 4 are still uploading, state 2 has finished
                            val statuses = group.map { summary ->
                                when (summary.state.ordinal) {
                                    // Statuses follow the order of entries in the group, and any
                                    // ordinal other than those listed becomes FAILED_UPLOADING.
                                    0, 1, 4 -> AttachmentStatus.UPLOADING
                                    2 -> AttachmentStatus.UPLOADED
                                    else -> AttachmentStatus.FAILED_UPLOADING
                                }
                            }
                            val groupId = batch.groupAttachmentId
                            val groupMessage = batch.message

                            // A batch not yet in the adapter is added as new rows; otherwise its
                            // existing rows are updated.
                            val checkEnqueued = messages.any { it.id == groupId }
                            if (!checkEnqueued) {
                                // All new rows get the status of the group's last entry.
                                addAttachments(groupId, groupMessage, ArrayList(batchAttachments), statuses.last())
                            } else {
                                // Update status for messages in the batch
                                val indices = mutableListOf<Int>()
                                // The nth row with the batch id takes the nth status, and rows
                                // past the number of statuses get UPLOADING; for example, three
                                // rows and two statuses give status 0, status 1, then UPLOADING.
                                messages.forEachIndexed { index, msg ->
                                    if (msg.id == groupId) {
                                        indices.add(index)
                                        msg.attachmentStatus =
                                            statuses.getOrNull(indices.size - 1) ?: AttachmentStatus.UPLOADING
                                    }
                                }
                                // The refreshed range starts at the first matching row and is as
                                // long as the number of matches.
                                notifyItemRangeChanged(indices.firstOrNull() ?: 0, indices.size)
                            }
                        }
                    }
                } else if (group.all { it.state == ConversationSummary.State.SUCCEEDED }) {
                    // All succeeded — clean up the task IDs
                    PendingAttachmentStore.pendingTaskIds.removeAll(group.map { it.id.toString() })

                    // Mark the attachments as uploaded
                    val generatedUuid = group.firstOrNull()?.tags?.find { it.length == 4 } ?: ""
                    // The first entry's tag stands for the whole group, because every entry in it
                    // shares that tag.
                    fragment.chatDetailAdapter.updateAttachmentStatus(
                        generatedUuid, AttachmentStatus.UPLOADED
                    )
                } else {
                    // Mixed state (some SUCCEEDED, some FAILED) — handle FAILED per-file
                    group.forEach { summary ->
                        if (summary.state == ConversationSummary.State.FAILED) {
                            // This branch runs only when every entry ended as SUCCEEDED or FAILED
                            // and at least one FAILED, so only the failed entries are marked.
                            val generatedUuid =
                                summary.tags.find { it.length == 4 } ?: ""
                            if (fragment.chatDetailAdapter.hasMessage(generatedUuid)) {
                                // The file is found by the tag ending in a slash, which is
                                // compared exactly with each row's mediaUrl.
                                val fileName = summary.tags.find { it.endsWith("/") } ?: ""
                                val adapter = fragment.chatDetailAdapter
                                var nonEmpty = ""
                                // Every row with that mediaUrl is marked, and nonEmpty keeps the
                                // id of the last one.
                                adapter.messages.forEach { message ->
                                    if (message.mediaUrl == fileName) {
                                        message.attachmentStatus = AttachmentStatus.FAILED_UPLOADING
                                        nonEmpty = message.id
                                    }
                                }
                                when (nonEmpty.isNotEmpty()) {
                                    true -> {
                                        val firstChight =
                                            adapter.messages.indexOfFirst { it.id == nonEmpty }
                                        val lastHeight =
                                            adapter.messages.count { it.id == nonEmpty }

                                        adapter.notifyItemRangeChanged(
                                            firstChight, lastHeight
                                        )
                                    }

                                    else -> {}
                                }
                            } else {
                                // Without a row for the tag, the fragment records the failure
                                // instead.
                                fragment.updateAttachmentStatus(
                                    generatedUuid, AttachmentStatus.FAILED_UPLOADING
                                )
                            }
                        }
                    }
                    if (group.any { it.state == ConversationSummary.State.FAILED }) {
                        // Scrolling to the top happens once for each group with a failure.
                        fragment.binding?.messageList?.scrollToPosition(0)
                    }
                }
            }
        }
    }
}
