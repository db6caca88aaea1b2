package app.repository

import com.google.android.gms.internal.measurement.z3_2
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
        customers.find { it.primaryPhone == phoneNumber }?.let { return it }
    }
    // With no selected phone number, the first argument is t8.j_2(null, false) rather than the
    // number wrapped with true.
    val query  =
        CustomerByPhoneNumberQuery(userPhoneNumberRepository.selectedPhoneNumber?.let { t8.j_2(it, true) }
                                       ?: t8.j_2(null, false),
                                   phoneNumber)
    val client = dataService.apolloClient

    val response = if ((query as Any) is t8.l_2<*>) {
        androidx.emoji2.text.b_2.d(client.a(query as t8.l_2<CustomerByPhoneNumberQuery.Data>))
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

    // Unlike the lookup by id, an absent customer gives null here rather than an exception.
    return response.b?.customerByPhoneNumber?.fragments?.customerFragment?.let {
        Customer(it.id,
                 it.phoneNumber,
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
