/*
 * Background job that sends one queued chat message. It reads a position key from the work input
 * and loads the pending message and attachments stored under that key in PendingAttachmentStore.
 * It then either posts them to an existing conversation or starts a new conversation by phone
 * number.
 */
package com.raltafen.chalkboard.workers

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import app.chatdetail.PendingAttachmentStore
import app.repository.ConversationRepository
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class SendMessageWorker(ctx: Context, params: WorkerParameters): CoroutineWorker(ctx, params), KoinComponent {

    private val messageServiceLazy = inject<ConversationRepository>()

    override suspend fun doWork(): Result {
        // A missing "group_position" entry, or one that is not an Int, falls back to 0, so the
        // store is then queried with key 0.
        val groupPositionId = inputData.keyValueMap["group_position"] as? Int ?: 0
        val attachments = PendingAttachmentStore.getPendingAttachments(groupPositionId)

        var conversationId = attachments?.conversationId.orEmpty()
        val message = attachments?.message.orEmpty()
        val attachmentInput = attachments?.attachments?.map { it.mediaInput }
        return try {
            // An empty conversation id, including when the store has no entry for the key, selects
            // the new-conversation path using the stored phone number.
            if (conversationId.isNotEmpty()) {
                messageServiceLazy.value.sendMessage(conversationId, message, attachmentInput)
            } else {
                val phoneNumber = attachments?.phoneNumber.orEmpty()
                messageServiceLazy.value.createNewConversationByPhoneNumber(body = message, to = phoneNumber, attachments = attachmentInput)
            }
            Result.success()
        } catch (ex: Exception) {
            Result.failure()
        }
    }
}
