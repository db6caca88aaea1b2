/*
 * Answers the chat list's attachment-upload questions by matching an upload id against every
 * message in the adapter's shared list, so messages that share an id act as one upload group. The
 * query methods read status flags across that group. onDelete and onRetry rewrite those flags in
 * place and then redraw rows starting at the group's first index. The text methods return null
 * when the application context is unavailable.
 */
package com.raltafen.chalkboard.ui.main.chats.chatdetail

import android.view.Gravity
import android.widget.LinearLayout

import android.content.res.Resources
import android.util.TypedValue

import com.raltafen.chalkboard.ChalkboardApplication
import com.raltafen.chalkboard.R
import com.raltafen.chalkboard.models.ConversationMessage
import com.raltafen.chalkboard.models.ConversationMessage.AttachmentStatus

import java.math.RoundingMode
import java.text.DecimalFormat

class ChatDetailUploadDelegate(private val adapter: ChatDetailRecyclerAdapter) :
    ChatDetailRecyclerAdapter.MessageCallbacks {

    /**
     * True when every message in the group is UPLOADED or FAILED_UPLOADING; an id with no messages
     * also gives true, since all() on an empty list is true.
     */
    override fun isFromSelf(attachmentUploadId: String) =
        adapter.messages.filter { it.id == attachmentUploadId }.all { it.attachmentStatus in listOf(
            AttachmentStatus.UPLOADED, AttachmentStatus.FAILED_UPLOADING) }

    override fun defaultLayoutParams() =
        LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.MATCH_PARENT,
            LinearLayout.LayoutParams.WRAP_CONTENT
        ).apply {
            // Zero dp is converted through the system display metrics, so the side margins come
            // out as 0 px.
            val margin =
                TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 0f, Resources.getSystem().displayMetrics).toInt()
            setMargins(margin, 0, margin, 0)
        }

    override fun layoutParamsFor(isFromSelf: Boolean) =
        LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.MATCH_PARENT,
            LinearLayout.LayoutParams.WRAP_CONTENT
        ).apply {
            gravity = if (isFromSelf) Gravity.END else Gravity.START
        }

    /**
     * indexOfFirst gives -1 for an unknown id, so only the group's first row counts as selected.
     */
    override fun isSelectedAt(position: Int, attachmentUploadId: String) =
        (adapter.messages.indexOfFirst { it.id == attachmentUploadId }) == position

    /**
     * False as soon as any message in the group has FAILED_UPLOADING; an unknown id counts as
     * deletable.
     */
    override fun isDeletable(attachmentUploadId: String) =
        adapter.messages.none { it.id == attachmentUploadId && it.attachmentStatus == AttachmentStatus.FAILED_UPLOADING }

    /**
     * Depends only on the id having exactly four characters, not on any message status.
     */
    override fun canRetry(attachmentUploadId: String) = attachmentUploadId.length == 4

    override fun onDelete(attachmentUploadId: String) {
        var selectedPosition = -1
        var selectedDiffAmount = 0
        adapter.messages.let {
            // The first index and the group size are read before any status changes. The redraw
            // covers that many rows from the first match, so it spans the whole group only when
            // its messages sit next to each other.
            selectedPosition = it.indexOfFirst { it.id == attachmentUploadId }
            selectedDiffAmount = it.count { it.id == attachmentUploadId }
            for (message in it) {
                // Only failed messages go back to UPLOADING; no message is removed from the list.
                if (message.id == attachmentUploadId && message.attachmentStatus == AttachmentStatus.FAILED_UPLOADING) {
                    message.attachmentStatus = AttachmentStatus.UPLOADING
                }
            }
        }
        if (selectedPosition >= 0) {
            adapter.notifyItemRangeChanged(selectedPosition, selectedDiffAmount)
        }
    }

    override fun onRetry(attachmentUploadId: String) {
        var selectedPosition = -1
        var selectedDiffAmount = 0
        adapter.messages.let {
            selectedPosition = it.indexOfFirst { it.id == attachmentUploadId }
            selectedDiffAmount = it.count { it.id == attachmentUploadId }
            for (message in it) {
                if (message.id == attachmentUploadId) {
                    // Every message in the group becomes UPLOADED, whatever its current status.
                    message.attachmentStatus = AttachmentStatus.UPLOADED
                }
            }
        }
        if (selectedPosition >= 0) {
            adapter.notifyItemRangeChanged(selectedPosition, selectedDiffAmount)
        }
    }

    override fun formatText(attachmentUploadId: String): String? {
        val attachments = adapter.messages.filter { it.id == attachmentUploadId }
        val attachmentCount = attachments.count()
        val failedAttachmentCount = attachments.filter { it.attachmentStatus == AttachmentStatus.FAILED_UPLOADING }.count()
        val context = ChalkboardApplication.ApplicationContextProvider.getAppContext()
        // Example: three messages with one failed pass (1, 3) to the plural string, while a single
        // message uses the fixed singular one.
        return if (attachmentCount == 1)
            context?.getString(R.string.error_uploading_file)
        else
            context?.getString(
                R.string.error_uploading_files,
                failedAttachmentCount,
                attachmentCount
            )
    }

    override fun formatTimestamp(attachmentUploadId: String): String? {
        // Free-text messages are left out, so only attachments count toward progress.
        val attachments =
            adapter.messages.filter { it.id == attachmentUploadId && it.messageType != ConversationMessage.MessageType.FREE_TEXT }
        val attachmentCount = attachments.count()
        val uploadedAttachmentCount =
            attachments.filter { it.attachmentStatus == AttachmentStatus.UPLOADED }.count()
        val progress = (uploadedAttachmentCount.toDouble() / attachmentCount.toDouble()) * 100.0
        // RoundingMode.DOWN truncates to two decimals, so 1 of 3 uploaded (33.333…) formats as
        // 33.33 and 2 of 3 as 66.66. With no matches the double division is 0.0/0.0, which gives
        // NaN instead of throwing.
        val pattern = DecimalFormat("#.##")
        pattern.roundingMode = RoundingMode.DOWN
        val percentage: String = pattern.format(progress)
        val context = ChalkboardApplication.ApplicationContextProvider.getAppContext()
        return if (attachmentCount == 1) context?.getString(R.string.attachment_uploading_status)
        else context?.getString(R.string.attachments_uploading_status,
            attachmentCount,
            percentage)
    }

}
