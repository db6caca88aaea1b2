/*
 * Loads the account-details query and copies its fields into the view model, using empty strings
 * for missing text. It stores the business time zone as an object and as its list index, sends
 * failures to errorEvent, and releases the in-flight tracker however it ends.
 */
package accountdetails

import app.graphql.AccountDetailsQuery
import com.apollographql.apollo.coroutines.await
import com.raltafen.chalkboard.network.apollo.ApolloErrorException
import com.raltafen.chalkboard.ui.main.settings.accountdetails.AccountDetailsViewModel
import inflight.InFlightTracker
import kotlinx.coroutines.withContext

/**
 * Request [AccountDetailsQuery] and populate initial values
 */
class FetchAccountDetailsRoutine(private val viewModel: AccountDetailsViewModel) {

    suspend fun fetchAccountDetails() {
        try {
            withContext(viewModel.dispatcher) {
                val response = viewModel.dataService.getApolloClient().query(AccountDetailsQuery()).await()
                // A response with GraphQL errors is a failure: the first error is thrown before
                // any view model value is written, so earlier values stay as they were.
                if (response.hasErrors()) {
                    throw ApolloErrorException(response.errors!!.first())
                }
                val data = response.data

                viewModel.initialValue.value = data?.me?.fullName ?: ""
                viewModel.confirmValue.value = data?.me?.business?.name ?: ""
                viewModel.email.value = data?.me?.business?.countryCode ?: ""
                viewModel.initialError.value = data?.me?.email ?: ""
                viewModel.confirmError.value = data?.me?.phoneNumberDisplay ?: ""
                viewModel.options.value = data?.timeZones

                viewModel.selectedOption = data?.me?.business?.timeZone
                // "me" is dereferenced directly here; a missing profile ends up in errorEvent
                viewModel.selectedIndex.value =
                    data?.timeZones?.indexOf(data.me!!.business?.timeZone) ?: 0
            }
        } catch (t: Exception) {
            viewModel.errorEvent.value = t
        } finally {
            // Runs whether the query succeeded or threw.
            InFlightTracker.release()
        }
    }
}
