/*
 * Maps missed-call message content from a reader into two parts: a required string from the first
 * field, and a ConversationMessageType built from the second field's raw string.
 */
package conversation

import com.apollographql.apollo.api.internal.ResponseReader
import com.raltafen.chalkboard.type.ConversationMessageType

object ChannelMapper : Function1<ResponseReader, ConversationMessage.AsMissedCallConversationMessageContent> {
    override fun invoke(reader: ResponseReader): ConversationMessage.AsMissedCallConversationMessageContent {
        val fields = ConversationMessage.AsMissedCallConversationMessageContent.FIELDS
        val readString = reader.readString(fields[0])!!
        // The raw string is forced non-null before fromRawValue sees it, so a missing type fails
        // here with a NullPointerException.
        val fromRawValue = ConversationMessageType.fromRawValue(reader.readString(fields[1])!!)
        return ConversationMessage.AsMissedCallConversationMessageContent(readString, fromRawValue)
    }
}
