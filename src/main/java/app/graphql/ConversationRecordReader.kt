package app.graphql

import com.apollographql.apollo.api.internal.ResponseReader

/**
 * Reads a blocked contact by handing the whole object to ConversationEdgeReader.
 */
internal object ConversationRecordReader : Function1<ResponseReader.ObjectReader, BlockedContactsQuery.BlockedContact> {
  override fun invoke(reader: ResponseReader.ObjectReader): BlockedContactsQuery.BlockedContact =
      reader.read(mapper = ConversationEdgeReader)
}
