/*
 * Builds a ListNodesQuery.Edge from FIELDS index 0 (__typename) and index 1 (the node, parsed by
 * ModelWrapperReader). Either value being null makes !! throw.
 */
package app.graphql

import com.apollographql.apollo.api.internal.ResponseReader

internal object ListNodesEdgeMapper : Function1<ResponseReader, ListNodesQuery.Edge> {
    override fun invoke(reader: ResponseReader): ListNodesQuery.Edge {
        val c = ListNodesQuery.Edge.FIELDS
        return ListNodesQuery.Edge(
            __typename = reader.readString(c[0])!!,
            node = reader.readObject(c[1], ModelWrapperReader)!!,
        )
    }
}
