/*
 * Maps document message content from four fields: a required string, a ConversationMessageType
 * from the second field's raw string, a required third string, and an optional nested object that
 * MessageTemplateReader builds.
 */
package conversation

import com.apollographql.apollo.api.internal.ResponseReader
import com.raltafen.chalkboard.type.ConversationMessageType

object ParticipantMapper : Function1<ResponseReader, ConversationMessage.AsDocumentConversationMessageContent> {
    override fun invoke(reader: ResponseReader): ConversationMessage.AsDocumentConversationMessageContent {
        val fields = ConversationMessage.AsDocumentConversationMessageContent.FIELDS
        val readString = reader.readString(fields[0])!!
        val fromRawValue = ConversationMessageType.fromRawValue(reader.readString(fields[1])!!)
        // Unlike the first three values, the nested object at index 3 is not forced non-null, so
        // its absence is passed on as null.
        return ConversationMessage.AsDocumentConversationMessageContent(
            readString,
            fromRawValue,
            reader.readString(fields[2])!!,
            reader.readObject(fields[3], MessageTemplateReader)
        )
    }
}
