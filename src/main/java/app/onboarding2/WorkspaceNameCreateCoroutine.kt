/*
 * Creates a business named workspaceName through an Apollo mutation, stores the returned name in
 * the view model and posts the business's country code to workspaceSavedEvent; errors are thrown
 * for the caller to report.
 */
package app.onboarding2

import com.apollographql.apollo.coroutines.await
import com.raltafen.chalkboard.network.apollo.ApolloErrorException
import app.graphql.CreateBusinessForCurrentUserMutation
import app.input.CreateBusinessForCurrentUserInput

/**
 * Executes the Apollo mutation to create the business and extracts the
 * resulting business country code.
 */
internal class WorkspaceNameCreateCoroutine(
    private val viewModel: OnboardingWorkspaceNameViewModel,
    private val workspaceName: String
) {
    suspend fun run() {
        // Loading is raised here and lowered by WorkspaceNameContinueCoroutine's finally block.
        viewModel.loadingLiveData.postValue(true)
        var input = CreateBusinessForCurrentUserInput(name = workspaceName)
        var mutation = CreateBusinessForCurrentUserMutation(input = input)
        val response = viewModel.dataService.getApolloClient().mutate(mutation).await()
        response.errors?.firstOrNull()?.let { throw ApolloErrorException(it) }
        val data = response.data
        // A missing country code throws IllegalStateException through error, so neither
        // workspaceName nor the event is set.
        val countryCode = data?.createBusinessForCurrentUser?.business?.countryCode
            ?: error("CreateBusinessForCurrentUserMutation returned no countryCode")
        viewModel.workspaceName = data?.createBusinessForCurrentUser?.business?.name
        viewModel.workspaceSavedEvent.postValue(countryCode)
    }
}
