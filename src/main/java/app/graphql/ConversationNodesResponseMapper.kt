/*
 * Builds ConversationNodesQuery.Data by reading the conversations field through ObjectListMapper.
 * Because of the !!, a null from the reader throws NullPointerException.
 */
package app.graphql

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class ConversationNodesResponseMapper : ResponseFieldMapper<ConversationNodesQuery.Data> {
  override fun map(reader: ResponseReader): ConversationNodesQuery.Data {
    val conversations = reader.readObject(ConversationNodesQuery.Data.RESPONSE_FIELDS[0], ObjectListMapper)!!

    return ConversationNodesQuery.Data(
      conversations = conversations
    )
  }
}
