/*
 * Merges an incoming batch of messages into the adapter's list: entries matched by a
 * MessageDateRangeFilter built from the batch are removed, the batch is added, and the list is
 * re-sorted by date and refreshed. If the list was empty or at the bottom and the batch is
 * non-empty, it scrolls to position zero and marks the conversation read.
 */
package app.chatdetail

import android.view.View
import androidx.lifecycle.viewModelScope
import app.paging.Refreshable
import com.raltafen.chalkboard.models.ConversationMessage as Message
import com.raltafen.chalkboard.ui.main.chats.chatdetail.ChatDetailFragment
import kotlinx.coroutines.launch

class MessagesUpdateHandler(
    private val fragment: ChatDetailFragment
) : Function1<List<Message?>?, Unit> {

    override fun invoke(messages: List<Message?>?) {
        val adapter = fragment.chatDetailAdapter
        val itemCount = adapter.itemCount
        // Read before the flag is cleared; an empty adapter counts as being at the bottom.
        val wasAtBottom = itemCount == 0 || fragment.isAtBottom
        fragment.isAtBottom = false
        // A null list returns here, after the at-bottom flag has already been reset.
        val nonNullList = (messages as? List<Message>) ?: return
        val mutableList = adapter.messages
        mutableList.removeAll(MessageDateRangeFilter(adapter, nonNullList))
        mutableList.addAll(nonNullList)
        if (mutableList.size > 1) {
            mutableList.sortWith(MessageDateComparator())
        }
        adapter.refresh()
        val shouldScroll = wasAtBottom && !nonNullList.isEmpty()
        val attachmentList = fragment.binding?.attachmentList
        if (shouldScroll) {
            attachmentList?.scrollToPosition(0)
            val viewModel1 = fragment.viewModel
            viewModel1.viewModelScope.launch(viewModel1.dispatcher) {
                MarkConversationRead(viewModel1).run()
            }
        }
        val replyBar = fragment.binding?.replyBar
        // The reply bar shows only for an empty update.
        if (nonNullList.isEmpty()) {
            replyBar?.setVisibility(View.VISIBLE)
        } else {
            replyBar?.setVisibility(View.INVISIBLE)
        }
    }
}
