package app.graphql

import app.marshal.ResponseReader

/**
 * Reads one edge by handing the object straight to BusinessReader.
 */
internal object CreateConversationPayloadReader : Function1<ResponseReader.ObjectReader, ConversationNodesQuery.Edge> {
  override fun invoke(reader: ResponseReader.ObjectReader): ConversationNodesQuery.Edge =
      reader.read(mapper = BusinessReader)
}
