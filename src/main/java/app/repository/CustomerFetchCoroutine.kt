/*
 * Resolves a customer by node id, returning one the repository already holds unless a refresh is
 * forced. Otherwise it queries the GraphQL client and builds a Customer from the returned customer
 * fragment. A forced refresh bypasses the local list and Apollo's HTTP and response caches. This
 * lookup never returns null: a missing customer becomes an exception.
 */
package app.repository

import com.apollographql.apollo.api.Input
import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.cache.http.HttpCachePolicy
import com.apollographql.apollo.coroutines.await
import com.apollographql.apollo.fetcher.ApolloResponseFetchers
import com.raltafen.chalkboard.models.Customer
import com.raltafen.chalkboard.network.apollo.ApolloErrorException
import app.graphql.CustomerByNodeIdQuery

internal suspend fun CustomerRepositoryImpl.fetchCustomerCoroutine(customerId:    String,
                                                                   forceRefresh: Boolean): Customer {
    // Without a forced refresh, a match on nodeId in getCustomers() returns early and no request
    // is made.
    if (!forceRefresh) {
        getCustomers().find { it.nodeId == customerId }?.let { return it }
    }
    val query  = CustomerByNodeIdQuery(customerId)
    val client = dataService.getApolloClient()

    val response = if ((query as Any) is Mutation<*, *, *>) {
        client.mutate(query as Mutation<CustomerByNodeIdQuery.Data, CustomerByNodeIdQuery.Data, Operation.Variables>).await()
    } else if (forceRefresh) {
        // a forced refresh rebuilds the request with its own fetch options
        client.query(query).toBuilder()
            .httpCachePolicy(HttpCachePolicy.NETWORK_ONLY)
            .responseFetcher(ApolloResponseFetchers.NETWORK_ONLY)
            .build().await()
    } else {
        client.query(query).await()
    }

    // Only the first GraphQL error is thrown; any further errors in the response are dropped.
    response.errors?.firstOrNull()?.let { throw ApolloErrorException(it) }

    val fragment = response.data?.node?.asCustomer?.fragments?.customerFragment
    // The node must resolve to a Customer carrying customerFragment; if any link of that chain is
    // null the call throws IllegalStateException instead of returning null.
    return fragment?.let {
        Customer(
            it.id,
            it.nodeId,
            it.givenName,
            it.familyName,
            it.company,
            it.dateOfBirth,
            it.notes,
            it.website,
            it.customerContacts,
            it.address,
            fragment
        )
    } ?: throw IllegalStateException("CustomerNodeQuery did not return any customers.")
}
