/*
 * Sends an UpdateUser mutation that sets a user's role, then reports updateSucceeded as true or
 * posts the failure to errorEvent on UserRoleViewModel.
 */
package app.navigation

import com.apollographql.apollo.api.Input
import com.apollographql.apollo.coroutines.await
import app.graphql.UpdateUserMutation
import app.input.UpdateUserInput
import com.raltafen.chalkboard.network.apollo.ApolloErrorException
import com.raltafen.chalkboard.type.UserRole

internal suspend fun updateUserRoleCoroutine(userId: String, role: UserRole?, viewModel: UserRoleViewModel) {
    try {
        // With Input.fromNullable, a null role becomes an absent input, so the role field is left
        // out of the request.
        val mutation = UpdateUserMutation(UpdateUserInput(userId, role = Input.fromNullable(role)))
        val response = viewModel.dataService.getApolloClient().mutate(mutation).await()
        response.errors?.let { it.firstOrNull()?.let { err -> throw ApolloErrorException(err) } }
        viewModel.updateSucceeded.postValue(true)
    } catch (e: Exception) {
        viewModel.errorEvent.postValue(e)
    }
}
