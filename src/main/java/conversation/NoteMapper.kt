/*
 * Reads the number-changed message content from a response: three required strings, the second
 * turned into a ConversationMessageType by fromRawValue. Any null field throws
 * NullPointerException through !!, and FIELDS must follow the constructor order.
 */
package conversation

import com.apollographql.apollo.api.internal.ResponseReader
import com.raltafen.chalkboard.type.ConversationMessageType

object NoteMapper : Function1<ResponseReader, ConversationMessage.AsNumberChangedConversationMessageContent> {
    override fun invoke(reader: ResponseReader): ConversationMessage.AsNumberChangedConversationMessageContent {
        val fields = ConversationMessage.AsNumberChangedConversationMessageContent.FIELDS
        return ConversationMessage.AsNumberChangedConversationMessageContent(
            reader.readString(fields[0])!!,
            ConversationMessageType.fromRawValue(reader.readString(fields[1])!!),
            reader.readString(fields[2])!!
        )
    }
}
