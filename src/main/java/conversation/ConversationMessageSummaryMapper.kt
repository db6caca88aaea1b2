/*
 * Builds ConversationMessage.AsVoiceNoteConversationMessageContent from a response reader by
 * reading FIELDS entries 0 to 3 by position. The type name, type and url must be present, or the
 * !! calls throw.
 */
package conversation

import com.apollographql.apollo.api.internal.ResponseReader
import com.raltafen.chalkboard.type.ConversationMessageType

object ConversationMessageSummaryMapper : (ResponseReader) ->
    ConversationMessage.AsVoiceNoteConversationMessageContent {
  override fun invoke(reader: ResponseReader):
      ConversationMessage.AsVoiceNoteConversationMessageContent = reader.run {
    val __typename =
        readString(ConversationMessage.AsVoiceNoteConversationMessageContent.FIELDS[0])!!
    val type =
        ConversationMessageType.fromRawValue(readString(ConversationMessage.AsVoiceNoteConversationMessageContent.FIELDS[1])!!)
    val url = readString(ConversationMessage.AsVoiceNoteConversationMessageContent.FIELDS[2])!!
    // The metadata object is parsed by passing its child reader to SettingMapper. Because
    // readObject returns null for a null field, metadata stays nullable here.
    val metadata =
        readObject(ConversationMessage.AsVoiceNoteConversationMessageContent.FIELDS[3]){ reader ->
        SettingMapper.invoke(
          reader
        )
      }
    ConversationMessage.AsVoiceNoteConversationMessageContent(
      __typename = __typename,
      type = type,
      url = url,
      metadata = metadata,
    )
  }
}
