/*
 * Runs the user-name query and posts the returned full name to nameLiveData, throwing
 * ApolloErrorException for the first GraphQL error; the caller supplies the dispatcher and catches
 * failures.
 */
package app.onboarding2

import com.apollographql.apollo.coroutines.await
import com.raltafen.chalkboard.network.apollo.ApolloErrorException
import app.graphql.UsersNameQuery

/**
 * Runs the Apollo [UsersNameQuery] and publishes the result into the view model.
 */
internal class FetchUserDetailsRequestCoroutine(
    private val viewModel: OnboardingNameViewModel,
) {
    suspend fun run() {
        val query = UsersNameQuery()
        val call = viewModel.dataService.getApolloClient().let { client ->
            client.query(query)
        }
        val response = call.await()
        response.errors?.firstOrNull()?.let { throw ApolloErrorException(it) }
        val data = response.data
        // Missing data or me yields null, which is posted rather than thrown.
        val userName = data?.me?.fullName
        viewModel.nameLiveData.postValue(userName)
    }
}
