/*
 * Builds ListExcludedCustomersQuery.Customers by reading the three RESPONSE_FIELDS entries in
 * order. The first two are required, and !! throws if either is missing.
 */
package app.graphql

import com.apollographql.apollo.api.internal.ResponseReader

object MembersListMapper : (ResponseReader) -> ListExcludedCustomersQuery.Customers {
    override fun invoke(reader: ResponseReader): ListExcludedCustomersQuery.Customers {
        val f = ListExcludedCustomersQuery.Customers.RESPONSE_FIELDS
        return ListExcludedCustomersQuery.Customers(
            reader.readString(f[0])!!,
            reader.readObject(f[1], ExcludedCustomersPageInfoMapper)!!,
            // The list itself may be absent, but its items may not.
            reader.readList(f[2], ResultMapper)?.map { it!! },
        )
    }
}
