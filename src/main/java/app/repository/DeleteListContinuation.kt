/*
 * Deletes a single list by ID through the batch delete mutation and throws on the first GraphQL
 * error.
 */
package app.repository

import app.graphql.DeleteListsMutation
import app.input.DeleteListsInput
import com.apollographql.apollo.coroutines.await
import com.raltafen.chalkboard.network.apollo.ApolloErrorException

suspend fun ListsRepositoryImpl.deleteList(listId: String) {
    val response = dataService.getApolloClient().mutate(
        DeleteListsMutation(
            input = DeleteListsInput(ids = listOf(listId))
        )
    ).await()
    response.errors?.firstOrNull()?.let {
        throw ApolloErrorException(it)
    }
    // Loaded lists are invalidated only when the server reports exactly one deletion; a count of
    // zero leaves them as they are.
    if (response.data?.deleteLists?.deletedCount == 1) {
        invalidate()
    }
}
