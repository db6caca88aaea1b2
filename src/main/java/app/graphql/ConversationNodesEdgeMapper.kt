/*
 * Builds a ConversationNodesQuery.Edge from a response reader: it reads __typename, then the node
 * object through ConversationFragmentMapper, and narrows that node to ConversationNodesQuery.Node.
 */
package app.graphql

import com.apollographql.apollo.api.internal.ResponseReader

object ConversationNodesEdgeMapper : Function1<ResponseReader, ConversationNodesQuery.Edge> {
    override fun invoke(reader: ResponseReader): ConversationNodesQuery.Edge {
        // RESPONSE_FIELDS[0] holds the edge's required __typename, and a null value throws
        // NullPointerException.
        val typename = reader.readString(ConversationNodesQuery.Edge.RESPONSE_FIELDS[0])!!
        // Null node throws NullPointerException; a non-Node result throws ClassCastException.
        val node = reader.readObject(ConversationNodesQuery.Edge.RESPONSE_FIELDS[1],ConversationFragmentMapper)!!
        val node_2 = node as ConversationNodesQuery.Node
        return ConversationNodesQuery.Edge(typename, node_2)
    }
}
