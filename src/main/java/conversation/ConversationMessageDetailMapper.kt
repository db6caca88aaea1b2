/*
 * Turns a response reader positioned on a voicemail-received message into
 * ConversationMessage.AsVoicemailReceivedConversationMessageContent. It reads FIELDS entries 0
 * through 3 by position, so their order must match these indices. The type name, type and url are
 * required, and the !! calls throw a NullPointerException when any of them is absent. The
 * transcription may be null.
 */
package conversation

import com.apollographql.apollo.api.internal.ResponseReader
import com.raltafen.chalkboard.type.ConversationMessageType

object ConversationMessageDetailMapper : (ResponseReader) ->
    ConversationMessage.AsVoicemailReceivedConversationMessageContent {
  override fun invoke(reader: ResponseReader):
      ConversationMessage.AsVoicemailReceivedConversationMessageContent = reader.run {
    val __typename =
        readString(ConversationMessage.AsVoicemailReceivedConversationMessageContent.FIELDS[0])!!
    // The raw string is mapped to a ConversationMessageType with fromRawValue before it is stored.
    val type =
        ConversationMessageType.fromRawValue(readString(ConversationMessage.AsVoicemailReceivedConversationMessageContent.FIELDS[1])!!)
    val url =
        readString(ConversationMessage.AsVoicemailReceivedConversationMessageContent.FIELDS[2])!!
    val transcription =
        readString(ConversationMessage.AsVoicemailReceivedConversationMessageContent.FIELDS[3])
    ConversationMessage.AsVoicemailReceivedConversationMessageContent(
      __typename = __typename,
      type = type,
      url = url,
      transcription = transcription,
    )
  }
}
