package app.graphql

import conversation.CustomerFragment
import v8.j_2

object ConversationMapper3 : Function1<j_2, ListExcludedCustomersQuery.Node> {
    override fun invoke(reader: j_2): ListExcludedCustomersQuery.Node {
        val typename: String = reader.c(ListExcludedCustomersQuery.Node.Companion.RESPONSE_FIELDS[0])
        // The fragment is read with the Fragments field list, not the Node one. The cast throws if
        // the fragment is null.
        val customerFragment = reader.g(ListExcludedCustomersQuery.Node.Fragments.RESPONSE_FIELDS[0], EmbeddedObjectMapper) as CustomerFragment
        val fragments = ListExcludedCustomersQuery.Node.Fragments(customerFragment = customerFragment)
        return ListExcludedCustomersQuery.Node(typename, fragments)
    }
}
