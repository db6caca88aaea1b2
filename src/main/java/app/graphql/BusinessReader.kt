package app.graphql

import com.apollographql.apollo.api.internal.ResponseReader

object BusinessReader : Function1<ResponseReader, EdgesQuery.Edge> {
    override fun invoke(reader: ResponseReader): EdgesQuery.Edge {
        val typename = reader.readString(EdgesQuery.Edge.fields[0])!!
        // Null node throws NullPointerException; a non-Node result throws ClassCastException.
        val node = reader.readObject(EdgesQuery.Edge.fields[1],ConversationFragmentMapper)!!
        val node_2 = node as EdgesQuery.Node
        return EdgesQuery.Edge(typename, node_2)
    }
}
