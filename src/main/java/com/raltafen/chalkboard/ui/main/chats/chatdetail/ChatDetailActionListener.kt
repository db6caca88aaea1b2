/*
 * Handles chat-row events from the recycler adapter by delegating to the fragment, its view model
 * and WorkManager. Most handlers parse the row's id string into a container index that keys
 * PendingAttachmentStore, and they read and update that store's attachments, upload task ids and
 * pending task ids alongside the work they enqueue. The retry paths rebuild the upload and send
 * requests, chaining the uploads before the send so the send runs only after them. Other handlers
 * show a delivery-status sheet, start a call, or launch view-model coroutines that delete server
 * files or reload messages.
 */
package com.raltafen.chalkboard.ui.main.chats.chatdetail

import androidx.lifecycle.viewModelScope
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkInfo
import androidx.work.workDataOf
import app.chatdetail.AttachmentUpload
import app.chatdetail.deleteFilesFromServer
import app.chatdetail.LoadLastMessages
import app.chatdetail.PendingAttachmentStore
import app.chatdetail.RemoveIds
import app.chatdetail.retrySendingMessage
import app.chatdetail.DeleteMatchingMessages
import com.raltafen.chalkboard.models.ConversationMessage
import com.raltafen.chalkboard.workers.AttachmentsUploadWorker
import com.raltafen.chalkboard.workers.SendMessageWorker
import androidx.navigation.fragment.NavHostFragment
import kotlinx.coroutines.launch

/**
 * Holds only the fragment, and every handler reads the view model through it at call time.
 */
class ChatDetailActionListener(
    private val fragment: ChatDetailFragment
) : ChatDetailRecyclerAdapter.ChatEventListener {

    override fun onDeleteMessage(conversationMessage: ConversationMessage) {
        val viewModel = fragment.viewModel
        // Returns early when isContactKnown() is true, so the sheet is shown only for the other
        // case.
        if (viewModel.isContactKnown()) return
        fragment.apply {
            getConversationHelper().showDeliveryStatus(
                NavHostFragment.findNavController(fragment),
                conversationMessage.deliveryStatus,
                object : ChatMessageActions.ResendAction { override fun invoke(p1: Unit) {
                    // The resend callback launches on the view model's scope and dispatcher, so
                    // the retry is tied to the view model's lifetime rather than the sheet's.
                    fragment.viewModel.run {
                        viewModelScope.launch(dispatcher) {
                            retrySendingMessage(conversationMessage)
                        }
                    }
                } },
            )
        }
    }

    override fun onRetryMessage(conversationMessage: ConversationMessage) {
        // Shows the same delivery-status sheet as onDeleteMessage, but with a resend action that
        // does nothing and without the contact check.
        fragment.getConversationHelper().showDeliveryStatus(
            NavHostFragment.findNavController(fragment),
            conversationMessage.deliveryStatus,
            object : ChatMessageActions.ResendAction { override fun invoke(p1: Unit) {} }
        )
    }

    override fun onScrollToBottom() {
        val viewModel = fragment.viewModel
        // Starts a call only when isContactKnown() is false.
        if (viewModel.isContactKnown()) return
        fragment.startCall()
    }

    override fun onCancelAttachment(id: String) {
        val viewModel = fragment.viewModel
        // Non-numeric ids fall back to container 0: "3" gives 3, but "x" gives 0, so that event
        // acts on group 0.
        val container = id.toIntOrNull() ?: 0

        val pendingAttachments =
            PendingAttachmentStore.getPendingAttachments(container)
        // If the container has no stored attachments, the handler returns before launching
        // anything.
        val uuids =
            pendingAttachments?.attachments?.map { it.uuid } ?: run { return }
        // RemoveIds is built before the coroutine starts and is passed to deleteFilesFromServer as
        // its callback.
        val onFilesDeleted = RemoveIds(pendingAttachments, viewModel, container)
        viewModel.viewModelScope.launch(viewModel.dispatcher) {
            deleteFilesFromServer(uuids, viewModel, onFilesDeleted)
        }
    }

    override fun onReplyTo(id: String) {
        val viewModel = fragment.viewModel
        val container = id.toIntOrNull() ?: 0

        val pendingAttachments =
            PendingAttachmentStore.getPendingAttachments(container)
        val uuids =
            pendingAttachments?.attachments?.map { it.uuid } ?: run { return }
        // DeleteMatchingMessages receives the uuids and the stored group and is handed to
        // LoadLastMessages as its callback.
        val onMessagesLoaded = DeleteMatchingMessages(viewModel, uuids, pendingAttachments, container)
        viewModel.viewModelScope.launch(viewModel.dispatcher) {
            LoadLastMessages(viewModel, onMessagesLoaded).run()
        }
    }

    override fun onCopyText(id: String) {
        val viewModel = fragment.viewModel
        val container = id.toIntOrNull() ?: 0

        // Copies the current work infos so that retainAll does not change the view model's list. A
        // null value leaves every list below null, and then only the send request is enqueued.
        val updatedList = viewModel.workInfos.value?.toMutableList()

        // Keeps only work tagged with this container; for example, container 3 matches the tag
        // "3".
        updatedList?.retainAll { workInfoItem -> workInfoItem.tags.contains(container.toString()) }

        val filteredList =
            updatedList?.filter {
                it.state == WorkInfo.State.FAILED
            }

        val attachmentUploads = mutableListOf<AttachmentUpload?>()
        // Clears the container's recorded send task before a new send request is recorded for it.
        PendingAttachmentStore.removePendingTaskId(container)
        filteredList?.forEach {
            // A failed task with no matching stored upload is skipped.
            PendingAttachmentStore.pendingAttachmentsById.values
                .flatMap { attachmentsCollection ->
                    attachmentsCollection.attachments
                }
                .firstOrNull { attachmentUpload ->
                    attachmentUpload.uploadTaskId == it.id.toString()
                }
                ?.let { found -> attachmentUploads.add(found) }
            // The failed id is dropped from pendingTaskIds whether or not an upload matched it.
            PendingAttachmentStore.pendingTaskIds.remove(it.id.toString())
        }

        // Each upload that was found becomes a new request carrying its upload url and uuid. The
        // request is tagged with the conversation id, "pending_attachments", the file uri and the
        // container.
        val attachmentsUploadMessages = attachmentUploads.map { attachment ->
            OneTimeWorkRequestBuilder<AttachmentsUploadWorker>()
                .setInputData(
                    workDataOf(
                        "upload_url" to (attachment?.uploadUrl ?: ""),
                        "uuid" to (attachment?.uuid).toString()
                    )
                )
                .addTag(viewModel.getConversationId() ?: viewModel.conversationId ?: "")
                .addTag("pending_attachments")
                .addTag((attachment?.attachment?.fileUri).toString())
                .addTag(container.toString())
                .build()
                .also {
                    // Records the new request id under this container at the attachment's position
                    // in the group.
                    val index = PendingAttachmentStore.getPendingAttachments(container)
                        ?.attachments?.indexOfFirst { stored -> stored === attachment } ?: -1
                    // indexOfFirst compares by identity, so the new id is stored only if the group
                    // still holds that same upload object. An index of -1 skips the update.
                    if (index >= 0) {
                        PendingAttachmentStore.setUploadTaskId(container, index, it.id.toString())
                    }
                }
        }

        // The send request carries the container as group_position and uses the same conversation
        // and container tags as the uploads.
        val sendMessageWorker =
            OneTimeWorkRequestBuilder<SendMessageWorker>()
                .setInputData(workDataOf("group_position" to container))
                .addTag(viewModel.getConversationId() ?: viewModel.conversationId ?: "")
                .addTag("sending_attachments")
                .addTag(container.toString())
                .build()

        val pendingIds = attachmentsUploadMessages.map { it.id.toString() }

        // Both the upload ids and the send id are added, so pendingTaskIds tracks every request
        // enqueued below.
        PendingAttachmentStore.pendingTaskIds.addAll(pendingIds)
        PendingAttachmentStore.pendingTaskIds.addAll(listOf(sendMessageWorker.id.toString()))
        PendingAttachmentStore.setPendingTaskId(container, sendMessageWorker.id.toString())

        // When no failed upload was matched, only the send request is enqueued.
        if (attachmentsUploadMessages.isEmpty()) {
            viewModel.workManager
                .enqueue(listOf(sendMessageWorker))
            return
        }
        // Otherwise the uploads start together, and the send request runs after them in one chain.
        viewModel.workManager
            .beginWith(attachmentsUploadMessages)
            .then(listOf(sendMessageWorker))
            .enqueue()
    }

    override fun onLoadMore() {
        NavHostFragment.findNavController(fragment)
    }

    /**
     * Resends a group without uploading again. It clears the container's task, then records and
     * enqueues a single send request with the same input and tags that onCopyText uses.
     */
    override fun onOpenAttachment(id: String) {
        val viewModel = fragment.viewModel

        val container = id.toIntOrNull() ?: 0

        PendingAttachmentStore.removePendingTaskId(container)

        val sendMessageWorker =
            OneTimeWorkRequestBuilder<SendMessageWorker>()
                .setInputData(workDataOf("group_position" to container))
                .addTag(viewModel.getConversationId() ?: viewModel.conversationId ?: "")
                .addTag("sending_attachments")
                .addTag(container.toString())
                .build()

        PendingAttachmentStore.pendingTaskIds.add(sendMessageWorker.id.toString())
        PendingAttachmentStore.setPendingTaskId(container, sendMessageWorker.id.toString())

        viewModel.workManager
            .enqueue(listOf(sendMessageWorker))
    }

    override fun onError(e: Throwable) {
    }

}
