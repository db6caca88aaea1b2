/*
 * Maps text message content from three fields: a required string, a ConversationMessageType
 * converted from the second field's raw string, and a required third string.
 */
package conversation

import com.apollographql.apollo.api.internal.ResponseReader
import com.raltafen.chalkboard.type.ConversationMessageType

object TextContentMapper : Function1<ResponseReader, ConversationMessage.AsTextConversationMessageContent> {
    override fun invoke(reader: ResponseReader): ConversationMessage.AsTextConversationMessageContent {
        val fields = ConversationMessage.AsTextConversationMessageContent.FIELDS
        val readString = reader.readString(fields[0])!!
        val fromRawValue = ConversationMessageType.fromRawValue(reader.readString(fields[1])!!)
        // All three values are forced with !!, so text content with a null value in any field
        // throws NullPointerException instead of producing an object.
        return ConversationMessage.AsTextConversationMessageContent(
            readString,
            fromRawValue,
            reader.readString(fields[2])!!
        )
    }
}
