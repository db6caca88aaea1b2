/*
 * Builds a PageInfo from three positional fields, and only the cursor may be absent.
 */
package app.graphql

import com.apollographql.apollo.api.internal.ResponseReader

/**
 * Reads CustomerNodesQuery.PageInfo for ListedResultReader: __typename, hasNextPage and the
 * optional endCursor.
 */
object PageInfoReader : (ResponseReader) -> CustomerNodesQuery.PageInfo {
    /**
     * A null hasNextPage throws through !!, so the page fails to parse instead of defaulting to
     * false.
     */
    override fun invoke(reader: ResponseReader): CustomerNodesQuery.PageInfo =
        CustomerNodesQuery.PageInfo(
            reader.readString(CustomerNodesQuery.PageInfo.RESPONSE_FIELDS[0])!!,
            reader.readBoolean(CustomerNodesQuery.PageInfo.RESPONSE_FIELDS[1])!!,
            reader.readString(CustomerNodesQuery.PageInfo.RESPONSE_FIELDS[2])
        )
}
