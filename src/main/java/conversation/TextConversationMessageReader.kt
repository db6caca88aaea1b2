/*
 * Reads the text variant of ConversationMessage content: __typename, a required type enum, a
 * required message and an optional source enum.
 */
package conversation

import com.raltafen.chalkboard.type.ConversationMessageType
import com.raltafen.chalkboard.type.TextConversationMessageSource
import com.apollographql.apollo.api.internal.ResponseReader
import conversation.ConversationMessage.AsTextConversationMessageContent.Companion.FIELDS

object TextConversationMessageReader : (ResponseReader) -> ConversationMessage.AsTextConversationMessageContent {
  override fun invoke(reader: ResponseReader): ConversationMessage.AsTextConversationMessageContent {
    val __typename = reader.readString(FIELDS[0])!!
	val type = reader.readString(FIELDS[1])!!
	val type2 = ConversationMessageType.fromRawValue(type)
	val message = reader.readString(FIELDS[2])!!
	val source = reader.readString(FIELDS[3])
	// A null source stays null. A non-null string is matched against each constant's rawValue, and
	// a string that matches no constant becomes UNKNOWN__ instead of throwing.
	val source2 = if (source != null) {
      TextConversationMessageSource.values().find { it.rawValue == source } ?: TextConversationMessageSource.UNKNOWN__
    } else {
      null
    }
	return ConversationMessage.AsTextConversationMessageContent(
      __typename = __typename,
      type = type2,
      message = message,
      source = source2
     )
  }
}
