/*
 * Callback that takes a message list and deletes the messages whose mediaUrl contains any search
 * term, handing RemoveIdsAndRefresh for this pending group to the deletion.
 */
package app.chatdetail

import androidx.lifecycle.viewModelScope
import com.raltafen.chalkboard.models.ConversationMessage
import kotlinx.coroutines.launch

class DeleteMatchingMessages(
    private val viewModel: ChatDetailViewModel,
    private val searchTerms: List<String>,
    private val group: PendingAttachments,
    private val position: Int
) : (List<ConversationMessage>) -> Unit {
    override fun invoke(messages: List<ConversationMessage>) {
        // Messages with a null mediaUrl never match.
        val matches = messages.filter { msg -> searchTerms.any { msg.mediaUrl?.contains(it) == true } }.map { it.id }
        val remove = RemoveIdsAndRefresh(group, viewModel, position)
        // With no matches nothing is launched, so the group's pending ids stay in the store.
        if (matches.isNotEmpty())
            viewModel.viewModelScope.launch(viewModel.dispatcher) {
                DeleteConversationMessagesContinuation(matches, viewModel, remove).delete()
            }
    }
}
