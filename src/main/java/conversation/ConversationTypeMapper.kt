/*
 * Maps answered-call message content in the same way as the missed-call mapper: a required string
 * from the first field, then a ConversationMessageType from the second field's raw string.
 */
package conversation

import com.apollographql.apollo.api.internal.ResponseReader
import com.raltafen.chalkboard.type.ConversationMessageType

object ConversationTypeMapper : Function1<ResponseReader, ConversationMessage.AsAnsweredCallConversationMessageContent> {
    override fun invoke(reader: ResponseReader): ConversationMessage.AsAnsweredCallConversationMessageContent {
        val fields = ConversationMessage.AsAnsweredCallConversationMessageContent.FIELDS
        val readString = reader.readString(fields[0])!!
        // The second field's raw string must be present, because !! throws NullPointerException
        // before fromRawValue is reached.
        val fromRawValue = ConversationMessageType.fromRawValue(reader.readString(fields[1])!!)
        return ConversationMessage.AsAnsweredCallConversationMessageContent(readString, fromRawValue)
    }
}
