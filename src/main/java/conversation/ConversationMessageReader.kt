/*
 * Builds the placed-call content of a conversation message from an Apollo response reader, reading
 * the type name and raw message type by index from that content's FIELDS.
 */
package conversation

import com.apollographql.apollo.api.internal.ResponseReader
import com.raltafen.chalkboard.type.ConversationMessageType

object ConversationMessageReader : (ResponseReader) -> ConversationMessage.AsPlacedCallConversationMessageContent {
    override fun invoke(reader: ResponseReader): ConversationMessage.AsPlacedCallConversationMessageContent {
        val fields = ConversationMessage.AsPlacedCallConversationMessageContent.FIELDS
        val typeName = reader.readString(fields[0])!!
        // Both reads are forced with !!, so a missing value throws before fromRawValue converts
        // the raw string.
        val type = reader.readString(fields[1])!!.let {
            ConversationMessageType.fromRawValue(it)
        }

        return ConversationMessage.AsPlacedCallConversationMessageContent(
            __typename = typeName,
            type = type
        )
    }
}
