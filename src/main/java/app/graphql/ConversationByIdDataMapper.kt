/*
 * Maps a conversationById response into ConversationByIdQuery.Data and hands the node object to
 * ConversationByIdNodeMapper.
 */
package app.graphql

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class ConversationByIdDataMapper : ResponseFieldMapper<ConversationByIdQuery.Data> {
  override fun map(reader: ResponseReader): ConversationByIdQuery.Data {
    // The result may be null because the field is declared optional, and Data keeps it as is.
    val node = reader.readObject<ConversationByIdQuery.Node>(ConversationByIdQuery.Data.FIELDS[0], ConversationByIdNodeMapper)
    return ConversationByIdQuery.Data(
      node = node
    )
  }
}
