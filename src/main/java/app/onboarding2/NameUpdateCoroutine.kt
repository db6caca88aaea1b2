/*
 * Sends the name mutation with userName as both full and informal name, throws the first GraphQL
 * error as an exception, and posts the server-returned full name to nameSavedEvent.
 */
package app.onboarding2

import com.apollographql.apollo.coroutines.await
import com.raltafen.chalkboard.network.apollo.ApolloErrorException
import app.graphql.UpdateUserNamesMutation

/**
 * Executes the Apollo mutation to persist the user's name,
 * then emits [OnboardingNameViewModel.nameSavedEvent] on success.
 */
internal class NameUpdateCoroutine(
    private val viewModel: OnboardingNameViewModel,
    private val userName: String,
) {
    suspend fun run() {
        // Loading is raised here and lowered by NameContinueCoroutine's finally block.
        viewModel.loadingLiveData.postValue(true)
        var mutation = UpdateUserNamesMutation(
            fullName = userName,
            informalName = userName
        )
        val response = viewModel.dataService.getApolloClient().mutate(mutation).await()
        response.errors?.firstOrNull()?.let { throw ApolloErrorException(it) }
        val data = response.data
        // This local shadows the constructor userName, so the event carries the server's value; a
        // null result throws instead.
        val userName = data?.updateUserNames?.fullName
            ?: error("UpdateUserNamesMutation returned no updateUserNames")
        viewModel.nameSavedEvent.postValue(userName)
    }
}
