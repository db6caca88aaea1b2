/*
 * Detaches one phone number from the view model's current user. On success it posts that number to
 * messageEvent and refreshes the number repository; failures go to errorEvent.
 */
package app.navigation

import app.graphql.RemoveNumberFromUserMutation
import app.input.RemovePhoneNumbersFromUserInput
import com.apollographql.apollo.coroutines.await
import com.raltafen.chalkboard.network.apollo.ApolloErrorException

internal suspend fun removePhoneNumberCoroutine(viewModel: UsersManagementViewModel, phoneNumber: String) {
    try {
        val mutation = RemoveNumberFromUserMutation(
            RemovePhoneNumbersFromUserInput(
                viewModel.currentUser?.id ?: "",
                listOf(phoneNumber)
            )
        )
        val response = viewModel.dataService.getApolloClient().mutate(mutation).await()
        response.errors?.let { it.firstOrNull()?.let { err -> throw ApolloErrorException(err) } }
        // The message and the refresh run only when the response has no GraphQL errors, because
        // the first error is thrown into the catch.
        viewModel.messageEvent.postValue(phoneNumber)
        viewModel.userPhoneNumberRepository.refreshPhoneNumbers()
    } catch (e: Exception) {
        viewModel.errorEvent.postValue(e)
    }
}
