/*
 * Sends a GraphQL mutation that deletes the given file ids and calls onDone on the main dispatcher
 * only when the server reports deleting exactly that many files. Every failure, including server
 * errors, ends quietly without calling onDone.
 */
package app.chatdetail

import com.apollographql.apollo.api.Input
import com.apollographql.apollo.coroutines.await
import app.graphql.DeleteFilesMutation
import app.input.DeleteFilesInput
import com.raltafen.chalkboard.network.apollo.ApolloErrorException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun deleteFilesFromServer(
    fileIds: List<String>,
    viewModel: ChatDetailViewModel,
    onDone: () -> Unit
) {
    try {
        val query = DeleteFilesMutation(input = DeleteFilesInput(fileIds, Input.absent()))
        val response = viewModel.dataService.getApolloClient().mutate(query).await()
        // The first GraphQL error is rethrown as an exception, which the catch below then
        // swallows.
        response.errors?.firstOrNull()?.let { throw ApolloErrorException(it) }
        val data = response.data ?: return
        // With three ids and a deletedCount of 2, or a null deleteFiles, onDone is not called.
        if (data.deleteFiles?.deletedCount == fileIds.size) {
            withContext(Dispatchers.Main) { onDone() }
        }
    } catch (e: Exception) {
        // Failures, including GraphQL errors, are ignored.
    }
}
