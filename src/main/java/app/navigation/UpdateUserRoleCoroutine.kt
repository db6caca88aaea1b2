package app.navigation

import com.apollographql.apollo.api.Input
import app.graphql.UpdateUserMutation
import app.input.UpdateUserInput
import com.raltafen.chalkboard.network.apollo.ApolloErrorException
import com.raltafen.chalkboard.type.UserRole

internal suspend fun updateUserRoleCoroutine(userId: String, role: UserRole?, viewModel: UserRoleViewModel) {
    try {
        // The flag passed with role is false exactly when role is null.
        val mutation = UpdateUserMutation(UpdateUserInput(userId, role = Input.fromNullable(role)))
        val response = androidx.emoji2.text.b_2.d(viewModel.dataService.getApolloClient().mutate(mutation))
        // Only the first GraphQL error is thrown, so updateSucceeded is never set when the
        // response carries errors.
        response.errors?.let { it.firstOrNull()?.let { err -> throw ApolloErrorException(err) } }
        viewModel.updateSucceeded.i(true)
    } catch (e: Exception) {
        viewModel.errorEvent.i(e)
    }
}
