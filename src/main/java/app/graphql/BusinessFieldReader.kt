package app.graphql

import com.apollographql.apollo.api.internal.ResponseReader

/**
 * Each list item is read as an object through WrapperReader2.
 */
object BusinessFieldReader : (ResponseReader.ListItemReader) -> CustomerNodesQuery.Edge {
    override fun invoke(reader: ResponseReader.ListItemReader): CustomerNodesQuery.Edge =
    reader.readObject(WrapperReader2)
}
