/*
 * Deletes conversation messages one at a time through GraphQL mutations, and calls onComplete on
 * the main thread only when every deletion succeeds.
 */
package app.chatdetail

import app.graphql.DeleteConversationMessageMutation
import com.apollographql.apollo.coroutines.await
import com.raltafen.chalkboard.network.apollo.ApolloErrorException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class DeleteConversationMessagesContinuation(
    private val messageIds: List<String>,
    private val viewModel: ChatDetailViewModel,
    private val onComplete: () -> Unit
) {
    suspend fun delete() {
        try {
            messageIds.forEach { messageId ->
                val mutation = DeleteConversationMessageMutation(messageId = messageId)
                val response = viewModel.dataService.getApolloClient().mutate(mutation).await()
                // The first GraphQL error ends the loop, so later IDs are not sent and onComplete
                // is skipped.
                response.errors?.firstOrNull()?.let { throw ApolloErrorException(it) }
            }
            // An empty ID list comes straight here.
            withContext(Dispatchers.Main) {
                onComplete()
            }
        } catch (e: Exception) {
            // Failures are ignored
        }
    }
}
