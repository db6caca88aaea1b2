package app.onboarding2

import androidx.emoji2.text.b_2
import com.raltafen.chalkboard.network.apollo.ApolloErrorException
import app.graphql.UsersNameQuery
import app.codec.l_2

/**
 * Runs the Apollo [UsersNameQuery] and publishes the result into the view model.
 */
internal class FetchUserDetailsRequestCoroutine(
    private val viewModel: OnboardingNameViewModel,
) {
    suspend fun run() {
        val query = UsersNameQuery()
        val call = viewModel.dataService.getApolloClient().let { client ->
            if (query is l_2<*>) client.a(query) else client.b(query)
        }
        val response = b_2.d(call)
        // The first entry of response.c, when present, is thrown as ApolloErrorException before
        // any data is read.
        response.c?.firstOrNull()?.let { throw ApolloErrorException(it) }
        val data = response.b
        // A missing name is not treated as an error here. Null is passed on as is.
        val userName = data?.me?.fullName
        viewModel.nameLiveData.i(userName)
    }
}
