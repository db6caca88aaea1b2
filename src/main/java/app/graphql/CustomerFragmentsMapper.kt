/*
 * Builds a CustomerByNodeIdQuery.AsCustomer from a response reader. It reads __typename from
 * FIELDS[0], then reads the customer fragment through CustomerFragment.Mapper using
 * Fragments.FIELDS[0].
 */
package app.graphql

import com.apollographql.apollo.api.internal.ResponseReader
import conversation.CustomerFragment

object CustomerFragmentsMapper : (ResponseReader) -> CustomerByNodeIdQuery.AsCustomer {
    override fun invoke(reader: ResponseReader): CustomerByNodeIdQuery.AsCustomer = with(reader) {
        // Both reads are forced with !!, so a missing typename or fragment throws
        // NullPointerException instead of producing a partial object.
        CustomerByNodeIdQuery.AsCustomer(
            __typename = readString(CustomerByNodeIdQuery.AsCustomer.FIELDS[0])!!,
            fragments = CustomerByNodeIdQuery.AsCustomer.Fragments(
                customerFragment = readFragment<CustomerFragment>(CustomerByNodeIdQuery.AsCustomer.Fragments.FIELDS[0]) { reader ->
                    CustomerFragment.Mapper.read(reader)
                }!!
            )
        )
    }
}
