/*
 * Builds a CustomerNodesQuery.Edge from a response reader: the typename, then a required node
 * object read by CustomerNodesNodeMapper and cast to CustomerNodesQuery.Node, where a missing node
 * throws.
 */
package app.graphql

import com.apollographql.apollo.api.internal.ResponseReader

object CustomerNodesEdgeMapper : Function1<ResponseReader, CustomerNodesQuery.Edge> {
    override operator fun invoke(reader: ResponseReader): CustomerNodesQuery.Edge {
        val __typename: String = reader.readString(CustomerNodesQuery.Edge.RESPONSE_FIELDS[0])!!
        val node: CustomerNodesQuery.Node =
            reader.readObject(CustomerNodesQuery.Edge.RESPONSE_FIELDS[1], CustomerNodesNodeMapper)!! as CustomerNodesQuery.Node
        return CustomerNodesQuery.Edge(__typename, node)
    }

}
