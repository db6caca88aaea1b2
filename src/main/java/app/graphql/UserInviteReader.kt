/*
 * Builds a ListNodesQuery.PageInfo by FIELDS position. The type name and hasNextPage throw through
 * !! when null, while endCursor is read as nullable.
 */
package app.graphql

import com.apollographql.apollo.api.internal.ResponseReader

object UserInviteReader : Function1<ResponseReader, ListNodesQuery.PageInfo> {
    override fun invoke(reader: ResponseReader): ListNodesQuery.PageInfo {
        val f = ListNodesQuery.PageInfo.FIELDS
        val typename = reader.readString(f[0])!!
        // Reads the non-null boolean field.
        val hasNextPage = reader.readBoolean(f[1])!!
        val endCursor = reader.readString(f[2])
        return ListNodesQuery.PageInfo(typename, endCursor, hasNextPage)
    }
}
