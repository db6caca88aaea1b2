package app.repository

import com.apollographql.apollo.api.Input
import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.cache.http.HttpCachePolicy
import com.apollographql.apollo.coroutines.await
import com.apollographql.apollo.fetcher.ApolloResponseFetchers
import com.raltafen.chalkboard.models.Customer
import com.raltafen.chalkboard.network.apollo.ApolloErrorException
import app.graphql.CustomerByPhoneNumberQuery

/**
 * Looks up a customer by phone number, from the loaded customers unless [forceRefresh] is set.
 * @param phoneNumber String
 * @param forceRefresh Boolean
 * @return Customer?
 */
internal suspend fun CustomerRepositoryImpl.fetchCustomerByPhoneCoroutine(phoneNumber: String,
                                                                          forceRefresh: Boolean): Customer? {
    // The cached lookup compares primaryPhone to phoneNumber exactly. A differently written number
    // falls through to the request.
    if (!forceRefresh) {
        getCustomers().find { it.getPrimaryPhone() == phoneNumber }?.let { return it }
    }
    // With no selected phone number, the first argument is absent rather than the number.
    val query  =
        CustomerByPhoneNumberQuery(userPhoneNumberRepository.getSelectedPhoneNumber()?.let { Input.fromNullable(it) }
                                       ?: Input.absent(),
                                   phoneNumber)
    val client = dataService.getApolloClient()

    val response = if ((query as Any) is Mutation<*, *, *>) {
        client.mutate(query as Mutation<CustomerByPhoneNumberQuery.Data, CustomerByPhoneNumberQuery.Data, Operation.Variables>).await()
    } else if (forceRefresh) {
        // a forced refresh rebuilds the request with its own fetch options
        client.query(query).toBuilder()
            .httpCachePolicy(HttpCachePolicy.NETWORK_ONLY)
            .responseFetcher(ApolloResponseFetchers.NETWORK_ONLY)
            .build().await()
    } else {
        client.query(query).await()
    }

    // Only the first GraphQL error is thrown. Any data that came back with it is ignored.
    response.errors?.firstOrNull()?.let { throw ApolloErrorException(it) }

    // Unlike the lookup by id, an absent customer gives null here rather than an exception.
    return response.data?.customerByPhoneNumber?.fragments?.customerFragment?.let {
        Customer(it.id,
                 it.nodeId,
                 it.givenName,
                 it.familyName,
                 it.company,
                 it.dateOfBirth,
                 it.notes,
                 it.website,
                 it.customerContacts,
                 it.address,
                 it)
    }
}
