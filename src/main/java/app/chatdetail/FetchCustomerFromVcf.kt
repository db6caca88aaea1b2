package app.chatdetail

import androidx.emoji2.text.d
import app.codec.CacheableOperation
import app.graphql.GetCustomerFromVCFQuery
import com.raltafen.chalkboard.models.Customer
import com.raltafen.chalkboard.network.apollo.ApolloErrorException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Resolves a customer from VCF text and always answers onCustomer on the main thread; server
 * errors, a missing fragment or any other exception deliver null.
 */
class FetchCustomerFromVcf(
    private val vcfData: String,
    private val viewModel: ChatDetailViewModel,
    private val onCustomer: (Customer?) -> Unit
) {
    suspend fun run() {
        try {
            val query = GetCustomerFromVCFQuery(vcfData)
            val client = viewModel.dataService.graphQlClient()
            // Mutations and queries are sent through different client calls
            val response = if ((query as Any) is CacheableOperation<*>) {
                client.mutate(query as CacheableOperation<*>).d()
            } else {
                client.cachePipe(query).d()
            }

            // Only the first server error is thrown, so the catch below turns it into a null
            // customer.
            response.errors?.firstOrNull()?.let { throw ApolloErrorException(it) }

            val data = response.data as GetCustomerFromVCFQuery.Data?
            val dto = data?.getCustomerFromVCF?.fragments?.customerFromVCFFragment
                ?: throw IllegalStateException("no customerFromVCFFragment in response of GetCustomerFromVCFQuery!")

            val customer = Customer.fromDto(dto)
            withContext(Dispatchers.Main) { onCustomer(customer) }
        } catch (e: Exception) {
            e.printStackTrace()
            withContext(Dispatchers.Main) { onCustomer(null) }
        }
    }
}
