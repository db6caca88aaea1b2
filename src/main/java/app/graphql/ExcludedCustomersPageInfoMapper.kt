/*
 * Reads the pagination block of a ListExcludedCustomersQuery response, taking the three
 * RESPONSE_FIELDS entries by index and passing them to PageInfo by name.
 */
package app.graphql

import com.apollographql.apollo.api.internal.ResponseReader

internal object ExcludedCustomersPageInfoMapper : Function1<ResponseReader, ListExcludedCustomersQuery.PageInfo> {
    override fun invoke(reader: ResponseReader): ListExcludedCustomersQuery.PageInfo {
        val __typename = reader.readString(ListExcludedCustomersQuery.PageInfo.RESPONSE_FIELDS[0]) as String
        val hasNextPage = reader.readBoolean(ListExcludedCustomersQuery.PageInfo.RESPONSE_FIELDS[1])!!
        // Only endCursor may be null; a missing __typename or hasNextPage throws through the cast
        // or !!.
        val endCursor = reader.readString(ListExcludedCustomersQuery.PageInfo.RESPONSE_FIELDS[2]) as String?
        return ListExcludedCustomersQuery.PageInfo(__typename = __typename, endCursor = endCursor, hasNextPage = hasNextPage)
    }
}
