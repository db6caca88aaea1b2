package app.graphql

import com.apollographql.apollo.api.internal.ResponseReader

/**
 * Reads a blocked contact by handing the whole object to BlockedContactEntryMapper.
 */
internal object ConversationRecordReader : Function1<ResponseReader.ListItemReader, BlockedContactsQuery.BlockedContact> {
  override fun invoke(reader: ResponseReader.ListItemReader): BlockedContactsQuery.BlockedContact =
      reader.readObject(BlockedContactEntryMapper)
}
