/*
 * Sends the names and the view model's selected value as an Apollo mutation, stores the returned
 * time zone, and routes every exception to errorEvent; isLoading is cleared and one in-flight
 * count released on each exit path.
 */
package accountdetails

import com.raltafen.chalkboard.network.apollo.ApolloErrorException
import com.raltafen.chalkboard.ui.main.settings.accountdetails.AccountDetailsViewModel
import app.graphql.UpdateAccountDetailsMutation
import inflight.InFlightTracker
import com.apollographql.apollo.coroutines.await
import kotlinx.coroutines.withContext

class UpdateAccountDetailsAction(
    private val viewModel: AccountDetailsViewModel,
    private val firstName: String,
    private val lastName: String
) {

    suspend operator fun invoke() {
        try {
            // A missing selection fails before isLoading is set, yet still reaches errorEvent
            // through the catch below.
            val selectedValue = viewModel.getSelectedValue() ?: throw Exception("No timezone set")
            withContext(viewModel.dispatcher) {
                viewModel.isLoading.value = true
                val mutation = UpdateAccountDetailsMutation(firstName, lastName, selectedValue)
                val response = viewModel.dataService.getApolloClient()
                    .mutate(mutation)
                    .await()
                // Only the first GraphQL error is thrown, which skips the selectedOption and
                // isSaving updates.
                response.errors?.firstOrNull()?.let {
                    throw ApolloErrorException(it)
                }
                // Becomes null if any link of the response chain is null.
                viewModel.selectedOption =
                    response.data?.setBusinessTimeZone?.business?.timeZone
                viewModel.isSaving.value = true
            }
        } catch (e: Exception) {
            viewModel.errorEvent.value = e
        } finally {
            viewModel.isLoading.value = false
            InFlightTracker.release()
        }
    }
}
