/*
 * Maps contact message content from four fields: a required string, a ConversationMessageType from
 * the second field's raw string, a required third string, and an optional nested object read by
 * ListReader.
 */
package conversation

import com.apollographql.apollo.api.internal.ResponseReader
import com.raltafen.chalkboard.type.ConversationMessageType

object MessageMapper : Function1<ResponseReader, ConversationMessage.AsContactConversationMessageContent> {
    override fun invoke(reader: ResponseReader): ConversationMessage.AsContactConversationMessageContent {
        val fields = ConversationMessage.AsContactConversationMessageContent.FIELDS
        val readString = reader.readString(fields[0])!!
        val fromRawValue = ConversationMessageType.fromRawValue(reader.readString(fields[1])!!)
        // The fourth field is read without !!, so a missing nested object gives null, while the
        // first three fields throw NullPointerException when absent.
        return ConversationMessage.AsContactConversationMessageContent(
            readString,
            fromRawValue,
            reader.readString(fields[2])!!,
            reader.readObject(fields[3], ListReader)
        )
    }
}
