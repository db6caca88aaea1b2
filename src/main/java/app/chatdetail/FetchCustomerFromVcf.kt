/*
 * Resolves a customer from VCF text by running GetCustomerFromVCFQuery through the view model's
 * Apollo client. It converts the returned fragment with Customer.CustomerFactory and hands the
 * result to a callback on the main dispatcher. A GraphQL error, a missing fragment or any other
 * exception is printed and reported to the callback as null instead.
 */
package app.chatdetail

import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.coroutines.await
import app.graphql.GetCustomerFromVCFQuery
import com.raltafen.chalkboard.models.Customer
import com.raltafen.chalkboard.network.apollo.ApolloErrorException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class FetchCustomerFromVcf(
    private val vcfData: String,
    private val viewModel: ChatDetailViewModel,
    private val onCustomer: (Customer?) -> Unit
) {
    suspend fun run() {
        try {
            val query = GetCustomerFromVCFQuery(vcfData)
            val client = viewModel.dataService.getApolloClient()
            // Mutations and queries are sent through different client calls
            val response = if ((query as Any) is Mutation<*, *, *>) {
                client.mutate(query as Mutation<GetCustomerFromVCFQuery.Data, GetCustomerFromVCFQuery.Data, Operation.Variables>).await()
            } else {
                client.query(query).await()
            }

            // Only the first GraphQL error is raised; the catch below turns it into a null
            // customer.
            response.errors?.firstOrNull()?.let { throw ApolloErrorException(it) }

            val data = response.data
            // A null data, customer or fragment at any step ends here as an exception, so the
            // callback gets null.
            val dto = data?.getCustomerFromVCF?.fragments?.customerFromVCFFragment
                ?: throw IllegalStateException("no customerFromVCFFragment in response of GetCustomerFromVCFQuery!")

            val customer = Customer.CustomerFactory.fromDto(dto)
            withContext(Dispatchers.Main) { onCustomer(customer) }
        } catch (e: Exception) {
            e.printStackTrace()
            // Failure is still reported on the main dispatcher.
            withContext(Dispatchers.Main) { onCustomer(null) }
        }
    }
}
