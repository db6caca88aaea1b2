package app.graphql

import com.apollographql.apollo.api.internal.ResponseReader

/**
 * Reads one edge by handing the object straight to ConversationNodesEdgeMapper.
 */
internal object CreateConversationPayloadReader : Function1<ResponseReader.ListItemReader, ConversationNodesQuery.Edge> {
  override fun invoke(reader: ResponseReader.ListItemReader): ConversationNodesQuery.Edge =
      reader.readObject(ConversationNodesEdgeMapper)
}
