package app.graphql

import com.apollographql.apollo.api.internal.ResponseReader

/**
 * Each list item is read as an object through CustomerNodesEdgeMapper.
 */
object BusinessFieldReader : (ResponseReader.ListItemReader) -> CustomerNodesQuery.Edge {
    override fun invoke(reader: ResponseReader.ListItemReader): CustomerNodesQuery.Edge =
    reader.readObject(CustomerNodesEdgeMapper)
}
