/*
 * Reads pagination info for the conversation nodes query. The typename and hasNextPage are
 * required and throw when null.
 */
package app.graphql

import com.apollographql.apollo.api.internal.ResponseReader

object FlagMapper : Function1<ResponseReader, ConversationNodesQuery.PageInfo> {
  override fun invoke(reader: ResponseReader): ConversationNodesQuery.PageInfo {
    val field = ConversationNodesQuery.PageInfo.RESPONSE_FIELDS

    val typename = reader.readString(field[0])!!


    val hasNextPage = reader.readBoolean(field[1])!!

    // This value is left nullable, so a missing cursor reaches PageInfo as null.
    val endCursor = reader.readString(field[2])

    // The constructor takes the values in the read order.
    return ConversationNodesQuery.PageInfo(
      typename,
      hasNextPage,
      endCursor
    )
  }
}
