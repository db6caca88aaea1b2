package conversation

import com.apollographql.apollo.api.internal.ResponseReader
import com.raltafen.chalkboard.type.ConversationMessageType

object ChannelMapper : Function1<ResponseReader, ConversationMessage2.AsMissedCallConversationMessageContent> {
    override fun invoke(reader: ResponseReader): ConversationMessage2.AsMissedCallConversationMessageContent {
        val fields = ConversationMessage2.AsMissedCallConversationMessageContent.FIELDS
        val readString = reader.readString(fields[0])!!
        // Missed-call content carries only the typename and the converted message type, and both
        // must be non-null.
        val fromRawValue = ConversationMessageType.fromRawValue(reader.readString(fields[1])!!)
        return ConversationMessage2.AsMissedCallConversationMessageContent(readString, fromRawValue)
    }
}
