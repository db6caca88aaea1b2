package conversation

import com.apollographql.apollo.api.internal.ResponseReader
import com.raltafen.chalkboard.type.ConversationMessageType

object TextContentMapper : Function1<ResponseReader, ConversationMessage2.AsTextConversationMessageContent> {
    override fun invoke(reader: ResponseReader): ConversationMessage2.AsTextConversationMessageContent {
        val fields = ConversationMessage2.AsTextConversationMessageContent.FIELDS
        val readString = reader.readString(fields[0])!!
        val fromRawValue = ConversationMessageType.fromRawValue(reader.readString(fields[1])!!)
        // All three fields are required; a null in field 2 throws rather than producing empty
        // content.
        return ConversationMessage2.AsTextConversationMessageContent(
            readString,
            fromRawValue,
            reader.readString(fields[2])!!
        )
    }
}
