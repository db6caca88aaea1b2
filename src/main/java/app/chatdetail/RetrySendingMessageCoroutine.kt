/*
 * Resends a chat message. The message is marked SEND_PENDING first, then takes the repository's
 * returned status. Each status change is followed by a scroll-to-bottom event posted on the main
 * dispatcher.
 */
package app.chatdetail

import com.raltafen.chalkboard.models.ConversationMessage
import com.raltafen.chalkboard.type.ConversationMessageDeliveryStatus
import logging.DebugLog
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun ChatDetailViewModel.retrySendingMessage(message: ConversationMessage) {
    // Kept so that a failed resend can put the message back in its old state.
    val currentDeliveryStatus = message.deliveryStatus
    message.deliveryStatus = ConversationMessageDeliveryStatus.SEND_PENDING
    withContext(Dispatchers.Main) { scrollToBottomEvent.value = Unit }
    try {
        val deliveryStatus = chatRepository.resendMessage(message.id).deliveryStatus
        message.deliveryStatus = deliveryStatus
        withContext(Dispatchers.Main) { scrollToBottomEvent.value = Unit }
    } catch (t: Exception) {
        withContext(Dispatchers.Main) {
            // On failure the old status is restored before the scroll event fires. The error is
            // then printed and logged.
            message.deliveryStatus = currentDeliveryStatus
            scrollToBottomEvent.value = Unit
        }
        t.printStackTrace()
        DebugLog.getInstance().log(t)
    }
}
