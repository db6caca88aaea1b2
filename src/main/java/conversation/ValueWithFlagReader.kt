/*
 * Reads paging state from a response object: the required __typename and hasNextPage flag, then an
 * optional endCursor, passed to PageInfo as name, cursor, flag.
 */
package conversation

import com.apollographql.apollo.api.internal.ResponseReader
import conversation.Conversation2.PageInfo

object ValueWithFlagReader : (ResponseReader) -> PageInfo {
  override fun invoke(reader: ResponseReader): PageInfo {
    val fields = PageInfo.RESPONSE_FIELDS
    val typeName = reader.readString(fields[0])!!
    val hasNextPage = reader.readBoolean(fields[1])!!
    val endCursor = reader.readString(fields[2])
    return PageInfo(typeName, endCursor, hasNextPage)
  }
}
