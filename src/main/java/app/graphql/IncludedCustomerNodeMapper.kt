/*
 * Reads one ListIncludedCustomersQuery.Node: the required __typename, then one fragment that
 * ConfigResponseReader parses, wrapped in Fragments and combined into the node.
 */
package app.graphql

import com.apollographql.apollo.api.internal.ResponseReader

object IncludedCustomerNodeMapper : (ResponseReader) -> ListIncludedCustomersQuery.Node {
    override fun invoke(reader: ResponseReader): ListIncludedCustomersQuery.Node {
        // FIELDS[0] is __typename, and a null value throws here before the fragment is read.
        val typename = reader.readString(ListIncludedCustomersQuery.Node.FIELDS[0])!!
        // Fragments wraps exactly one fragment. !! throws if ConfigResponseReader yields null.
        val fragments = ListIncludedCustomersQuery.Node.Fragments(
            reader.readFragment(
                ListIncludedCustomersQuery.Node.Fragments.FIELDS[0],
                ConfigResponseReader
            )!!
        )

        return ListIncludedCustomersQuery.Node(
            typename,
            fragments
        )
    }
}
