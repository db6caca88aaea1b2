/*
 * Loads workspace details with a GraphQL query on the view model's dispatcher, then posts the
 * time-zone list and a WorkspaceDetails built from the response to the view model's LiveData; any
 * exception, including a GraphQL error, goes to errorLiveData instead.
 */
package app.workspace

import com.apollographql.apollo.coroutines.await
import app.graphql.WorkspaceDetailsQuery
import app.business.model.WorkspaceDetails
import com.raltafen.chalkboard.network.apollo.ApolloErrorException
import kotlinx.coroutines.withContext

class FetchWorkspaceDetailsCoroutine(private val viewModel: WorkspaceDetailsViewModel) {
  suspend fun invokeSuspend() {
    try {
      withContext(viewModel.dispatcher) {
        val result = viewModel.graphQlClientProvider.getApolloClient()
            .query(WorkspaceDetailsQuery())
            .await()
        // Only the first GraphQL error is thrown, which skips both posts below.
        result.errors?.firstOrNull()?.let {
          throw ApolloErrorException(it)
        }
        val data = result.data as WorkspaceDetailsQuery.Data
        viewModel.timeZonesLiveData.postValue(data.timeZones as ArrayList<String>)
        // Missing business fields become empty strings; the country falls back to
        // phoneNumberCountryCode when billingCountryCode is null or empty.
        viewModel.workspaceDetailsLiveData.postValue(WorkspaceDetails(data.me.business?.name
            ?: "", data.me.business?.timeZone ?: "", data.me.business?.invoiceName
            ?: "", "${if (data.me.business?.address?.billingCountryCode == null || data.me.business?.address?.billingCountryCode?.isEmpty() == true) data.me.phoneNumberCountryCode else data.me.business?.address?.billingCountryCode}", data.me.business?.address?.addressLine1
            ?: "", data.me.business?.address?.addressLine2 ?: "", data.me.business?.address?.city
            ?: "", data.me.business?.address?.state
            ?: "", data.me.business?.address?.postalOrZipCode ?: ""))
      }
    } catch (e: Exception) {
      viewModel.errorLiveData.postValue(e)
    }
  }
}
