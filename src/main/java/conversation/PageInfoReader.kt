/*
 * Reads a page's paging info. The type name and hasNextPage are required, and endCursor may be
 * null. The constructor takes endCursor before hasNextPage, the reverse of the read order.
 */
package conversation

import com.apollographql.apollo.api.internal.ResponseReader

object PageInfoReader : (ResponseReader) -> Conversation2.PageInfo {
    override fun invoke(reader: ResponseReader): Conversation2.PageInfo {
        val fields = Conversation2.PageInfo.RESPONSE_FIELDS
        val __typename = reader.readString(fields[0])!!
        val hasNextPage = reader.readBoolean(fields[1])!!
        val endCursor = reader.readString(fields[2])
        return Conversation2.PageInfo(__typename, endCursor, hasNextPage)
    }
}
