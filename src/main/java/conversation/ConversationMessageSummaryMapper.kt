package conversation

import com.apollographql.apollo.api.internal.ResponseReader
import com.raltafen.chalkboard.type.ConversationMessageType

/**
 * Maps the voice-note content variant. __typename, type and url are required and throw through !!
 * when null.
 */
object ConversationMessageSummaryMapper : (ResponseReader) ->
    ConversationMessage2.AsVoiceNoteConversationMessageContent {
  override fun invoke(reader: ResponseReader):
      ConversationMessage2.AsVoiceNoteConversationMessageContent = reader.run {
    val __typename =
        readString(ConversationMessage2.AsVoiceNoteConversationMessageContent.FIELDS[0])!!
    val type =
        ConversationMessageType.fromRawValue(readString(ConversationMessage2.AsVoiceNoteConversationMessageContent.FIELDS[1])!!)
    val url = readString(ConversationMessage2.AsVoiceNoteConversationMessageContent.FIELDS[2])!!
    // metadata is optional. SettingMapper parses it from the nested object's reader, and it is
    // null when absent.
    val metadata =
        readObject(ConversationMessage2.AsVoiceNoteConversationMessageContent.FIELDS[3]){ reader ->
        SettingMapper.invoke(
          reader
        )
      }
    ConversationMessage2.AsVoiceNoteConversationMessageContent(
      __typename = __typename,
      type = type,
      url = url,
      metadata = metadata,
    )
  }
}
