/*
 * Builds a ListExcludedCustomersQuery.Node from the required typename and a customer fragment read
 * with CallActivityFragmentReader, then wraps that fragment in the node's Fragments holder.
 */
package app.graphql

import com.apollographql.apollo.api.internal.ResponseReader
import conversation.CustomerFragment

object ExcludedCustomerNodeMapper : Function1<ResponseReader, ListExcludedCustomersQuery.Node> {
    override fun invoke(reader: ResponseReader): ListExcludedCustomersQuery.Node {
        val typename: String = reader.readString(ListExcludedCustomersQuery.Node.Companion.RESPONSE_FIELDS[0])!!
        // The cast throws if the reader returns null or anything but a CustomerFragment.
        val customerFragment = reader.readFragment(ListExcludedCustomersQuery.Node.Fragments.RESPONSE_FIELDS[0], CallActivityFragmentReader) as CustomerFragment
        val fragments = ListExcludedCustomersQuery.Node.Fragments(customerFragment = customerFragment)
        return ListExcludedCustomersQuery.Node(typename, fragments)
    }
}
