/*
 * Maps voicemail message content from four fields: a required string, a ConversationMessageType
 * from the second field's raw string, a required third string, and an optional nested object that
 * VoicemailMetadataReader builds.
 */
package conversation

import com.apollographql.apollo.api.internal.ResponseReader
import com.raltafen.chalkboard.type.ConversationMessageType

object VoicemailContentMapper : Function1<ResponseReader, ConversationMessage.AsVoicemailConversationMessageContent> {
    override fun invoke(reader: ResponseReader): ConversationMessage.AsVoicemailConversationMessageContent {
        val fields = ConversationMessage.AsVoicemailConversationMessageContent.FIELDS
        val readString = reader.readString(fields[0])!!
        val fromRawValue = ConversationMessageType.fromRawValue(reader.readString(fields[1])!!)
        // Only the nested object at index 3 may be null, because the other three reads are forced
        // non-null before construction.
        return ConversationMessage.AsVoicemailConversationMessageContent(
            readString,
            fromRawValue,
            reader.readString(fields[2])!!,
            reader.readObject(fields[3], VoicemailMetadataReader)
        )
    }
}
