package app.navigation

import app.graphql.DeleteUserFromBusinessMutation
import app.input.DeleteUserFromBusinessInput
import com.raltafen.chalkboard.network.apollo.ApolloErrorException

internal suspend fun deleteUserCoroutine(viewModel: UsersManagementViewModel) {
    try {
        // With no current user the id falls back to an empty string, and the request is still
        // sent.
        val mutation = DeleteUserFromBusinessMutation(DeleteUserFromBusinessInput(userIdToDelete = viewModel.currentUser?.id ?: ""))
        val response = androidx.emoji2.text.b_2.d(viewModel.dataService.getApolloClient().mutate(mutation))
        // Errors in the response go to errorEvent through the catch, skipping finishedEvent.
        response.errors?.let { it.firstOrNull()?.let { err -> throw ApolloErrorException(err) } }
        viewModel.finishedEvent.i(Unit)
    } catch (e: Exception) {
        viewModel.errorEvent.i(e)
    }
}
