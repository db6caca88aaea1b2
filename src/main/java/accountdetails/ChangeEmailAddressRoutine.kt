/*
 * Sends the email-change mutation through the view model's Apollo client and reports progress
 * through the view model's observable values. isLoading is raised before the request and always
 * cleared in finally, isSaving is raised only on success, and any exception goes to errorEvent.
 */
package accountdetails

import app.graphql.ChangeEmailAddressMutation
import com.apollographql.apollo.coroutines.await
import com.raltafen.chalkboard.network.apollo.ApolloErrorException
import com.raltafen.chalkboard.ui.main.settings.accountdetails.AccountDetailsViewModel
import kotlinx.coroutines.withContext

class ChangeEmailAddressRoutine(
    private val viewModel: AccountDetailsViewModel,
    private val email: String
) {
    suspend fun changeEmailAddress() {
        try {
            withContext(viewModel.dispatcher) {
                viewModel.isLoading.value = true
                val response = viewModel.dataService.getApolloClient().mutate(
                    ChangeEmailAddressMutation(
                        newEmailAddress = email
                    )
                ).await()
                // Only the first GraphQL error is wrapped and thrown, so it reaches errorEvent
                // through the catch below and isSaving stays untouched.
                if (response.hasErrors()) {
                    throw ApolloErrorException(response.errors!!.first())
                }
                viewModel.isSaving.value = true
            }
        } catch (t: Exception) {
            viewModel.errorEvent.value = t
        } finally {
            viewModel.isLoading.value = false
        }
    }
}
