/*
 * Moves the chat adapter's pending items into the message list as UPLOADING attachments, along
 * with the customer name and the typed text. It then clears the pending list, empties the input
 * and marks the view as at the bottom. Nothing happens when the binding is null.
 */
package app.chatdetail

import android.view.View
import com.raltafen.chalkboard.models.ConversationMessage
import com.raltafen.chalkboard.ui.main.chats.chatdetail.ChatDetailFragment
import phonebook.helpers.ScrollToPositionObserver

/**
 * Adds the pending attachments to the chat list as uploading and resets the input.
 */
class SendAttachmentsAction(
    private val fragment: ChatDetailFragment
) : (String?) -> Unit {
    override fun invoke(customerName: String?) {
        val binding = fragment.binding
        if (binding != null) {
            binding.attachmentList?.let { recyclerView ->
                recyclerView.adapter?.registerAdapterDataObserver(ScrollToPositionObserver(0, recyclerView))
            }
            binding.replyBar?.visibility = View.GONE
            // The input text is read here, before setText("") clears it below, and a null
            // customerName is passed as an empty string.
            fragment.chatDetailAdapter.addAttachments(
                customerName ?: "", binding.messageInput.text.toString(),
                fragment.getChatAdapter().items,
                ConversationMessage.AttachmentStatus.UPLOADING
            )
            binding.moreButton.hideLoading()
            val chatAdapter = fragment.getChatAdapter()
            chatAdapter.items.clear()
            chatAdapter.notifyDataSetChanged()
            binding.messageInput.setText("")
            fragment.isAtBottom = true
        }
    }
}
