package app.onboarding2

import androidx.emoji2.text.b_2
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
        viewModel.loadingLiveData.i(true)
        var mutation = UpdateUserNamesMutation(
            first = userName,
            last = userName
        )
        val response = b_2.d(viewModel.dataService.getApolloClient().a(mutation))
        // The first entry of response.c, when present, is thrown as ApolloErrorException before
        // any data is read.
        response.c?.firstOrNull()?.let { throw ApolloErrorException(it) }
        val data = response.b
        // A missing fullName throws IllegalStateException, so nameSavedEvent only ever carries a
        // non-null name.
        val userName = data?.updateUserNames?.fullName
            ?: error("UpdateUserNamesMutation returned no updateUserNames")
        viewModel.nameSavedEvent.i(userName)
    }
}
