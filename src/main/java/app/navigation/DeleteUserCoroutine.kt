/*
 * Sends a mutation that removes the view model's current user from the business, then posts to
 * finishedEvent on success or to errorEvent on failure.
 */
package app.navigation

import app.graphql.DeleteUserFromBusinessMutation
import app.input.DeleteUserFromBusinessInput
import com.apollographql.apollo.coroutines.await
import com.raltafen.chalkboard.network.apollo.ApolloErrorException

internal suspend fun deleteUserCoroutine(viewModel: UsersManagementViewModel) {
    try {
        val mutation = DeleteUserFromBusinessMutation(DeleteUserFromBusinessInput(userIdToDelete = viewModel.currentUser?.id ?: ""))
        val response = viewModel.dataService.getApolloClient().mutate(mutation).await()
        // Only the first GraphQL error is thrown, and the catch turns it into an errorEvent, so
        // finishedEvent fires only for error-free responses.
        response.errors?.let { it.firstOrNull()?.let { err -> throw ApolloErrorException(err) } }
        viewModel.finishedEvent.postValue(Unit)
    } catch (e: Exception) {
        viewModel.errorEvent.postValue(e)
    }
}
