/*
 * Reads a page-info object from a response reader: a required typename, an optional string, then a
 * required boolean.
 */
package app.graphql

import com.apollographql.apollo.api.internal.ResponseReader

object ConversationMessageNodesPageInfoMapper : (ResponseReader) -> ConversationMessageNodesQuery.PageInfo {
   override fun invoke(reader: ResponseReader): ConversationMessageNodesQuery.PageInfo {
      val RESPONSE_FIELDS = ConversationMessageNodesQuery.PageInfo.FIELDS
      val typename = reader.readString(RESPONSE_FIELDS[0])!!
      val hasNextPage = reader.readBoolean(RESPONSE_FIELDS[1])!!
      // Fields are read in index order 0, 1, 2, but the constructor takes index 2 second and the
      // boolean last.
      return ConversationMessageNodesQuery.PageInfo(
         typename,
         reader.readString(RESPONSE_FIELDS[2]),
         hasNextPage)
   }
}
