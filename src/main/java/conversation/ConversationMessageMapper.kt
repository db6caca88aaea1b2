/*
 * Builds ConversationMessage.AsVideoConversationMessageContent from a response reader by reading
 * FIELDS entries 0 to 3 by position. The type name, type and url must be non-null, or the !! calls
 * throw.
 */
package conversation

import com.apollographql.apollo.api.internal.ResponseReader
import com.raltafen.chalkboard.type.ConversationMessageType

object ConversationMessageMapper : (ResponseReader) ->
    ConversationMessage.AsVideoConversationMessageContent {
  override fun invoke(reader: ResponseReader):
      ConversationMessage.AsVideoConversationMessageContent = reader.run {
    val __typename =
        readString(ConversationMessage.AsVideoConversationMessageContent.FIELDS[0])!!
    val type =
        ConversationMessageType.fromRawValue(readString(ConversationMessage.AsVideoConversationMessageContent.FIELDS[1])!!)
    val url = readString(ConversationMessage.AsVideoConversationMessageContent.FIELDS[2])!!
    // The nested object is read through a child reader that is handed to ItemMapper. readObject
    // yields null for a null field, so metadata has no !! check.
    val metadata =
        readObject(ConversationMessage.AsVideoConversationMessageContent.FIELDS[3]){ reader ->
        ItemMapper.invoke(
          reader
        )
      }
    ConversationMessage.AsVideoConversationMessageContent(
      __typename = __typename,
      type = type,
      url = url,
      metadata = metadata,
    )
  }
}
