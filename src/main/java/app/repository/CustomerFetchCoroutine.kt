package app.repository

import com.google.android.gms.internal.measurement.z3_2
import com.raltafen.chalkboard.models.Customer
import com.raltafen.chalkboard.network.apollo.ApolloErrorException
import app.graphql.CustomerByNodeIdQuery

internal suspend fun CustomerRepositoryImpl.fetchCustomerCoroutine(customerId:    String,
                                                                   forceRefresh: Boolean): Customer {
    // Without forceRefresh, a customer already in customers is returned and no request is made.
    // The first match by customerId wins.
    if (!forceRefresh) {
        customers.find { it.customerId == customerId }?.let { return it }
    }
    val query  = CustomerByNodeIdQuery(customerId)
    val client = dataService.apolloClient

    val response = if ((query as Any) is t8.l_2<*>) {
        androidx.emoji2.text.b_2.d(client.a(query as t8.l_2<CustomerByNodeIdQuery.Data>))
    } else if (forceRefresh) {
        // a forced refresh rebuilds the request with its own fetch options
        val builder = client.b(query).f()
        builder.h = z3_2.z
        builder.e = u8.b_2.a
        androidx.emoji2.text.b_2.d(g9.f_2(builder))
    } else {
        androidx.emoji2.text.b_2.d(client.b(query))
    }

    // Only the first GraphQL error is thrown. Any data that came back with it is ignored.
    response.c?.firstOrNull()?.let { throw ApolloErrorException(it) }

    val fragment = response.b?.node?.asCustomer?.fragments?.customerFragment
    // A null anywhere in the node chain throws IllegalStateException, so this never returns null.
    return fragment?.let {
        Customer(
            it.id,
            it.phoneNumber,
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
