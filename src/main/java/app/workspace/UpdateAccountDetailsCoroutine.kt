/*
 * Sends the edited workspace details to the server as a GraphQL mutation on the view model's
 * dispatcher and reports the outcome through the view model's LiveData. updatingLiveData is set to
 * true before the request and to false in the finally block, so it is cleared after both success
 * and failure. Success posts Unit to successLiveData, and any Exception goes to errorLiveData.
 */
package app.workspace

import com.apollographql.apollo.coroutines.await
import app.business.model.WorkspaceDetails
import app.graphql.UpdateBusinessMutation
import app.input.UpdateBusinessInput
import com.raltafen.chalkboard.network.apollo.ApolloErrorException
import kotlinx.coroutines.withContext
import com.apollographql.apollo.api.Input

class UpdateAccountDetailsCoroutine(private val viewModel: WorkspaceDetailsViewModel, private val details: WorkspaceDetails) {
  suspend fun invokeSuspend() {
    try {
      withContext(viewModel.dispatcher) {
        viewModel.updatingLiveData.postValue(true)
        val result = viewModel.graphQlClientProvider.getApolloClient()
            .mutate(
                UpdateBusinessMutation(
                    UpdateBusinessInput(
                        details.workspaceName,
                        Input.fromNullable(details.timeZone),
                        invoiceName = Input.fromNullable(details.invoiceName),
                        billingCountryCode = Input.fromNullable(details.countryCode),
                        addressLine1 = Input.fromNullable(details.addressLine1),
                        addressLine2 = Input.fromNullable(details.addressLine2),
                        city = Input.fromNullable(details.city),
                        state = Input.fromNullable(details.state),
                        postalOrZipCode = Input.fromNullable(details.postalCode)
                    )
                )
            )
            .await()
        // A GraphQL-level error is turned into an exception so it takes the same errorLiveData
        // path as a network failure, and successLiveData is skipped.
        result.errors?.firstOrNull()?.let {
          throw ApolloErrorException(it)
        }
        viewModel.successLiveData.postValue(Unit)
      }
    } catch (e: Exception) {
      viewModel.errorLiveData.postValue(e)
    } finally {
      viewModel.updatingLiveData.postValue(false)
    }
  }
}
