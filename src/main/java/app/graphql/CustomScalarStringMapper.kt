/*
 * Converts one response object into ForwardConversationMessageMutation.ForwardConversationMessage.
 * It reads the fields in FIELDS order and throws NullPointerException if either is null.
 */
package app.graphql

import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseReader

/**
 * Reads ForwardConversationMessageMutation.ForwardConversationMessage: __typename, then the
 * conversationId through the ID custom type.
 */
object CustomScalarStringMapper : (ResponseReader) -> ForwardConversationMessageMutation.ForwardConversationMessage {
    override fun invoke(reader: ResponseReader): ForwardConversationMessageMutation.ForwardConversationMessage {
        val fields = ForwardConversationMessageMutation.ForwardConversationMessage.FIELDS
        // fields[1] must be a ResponseField.CustomTypeField. Any other kind fails the cast with
        // ClassCastException before anything is read.
        return ForwardConversationMessageMutation.ForwardConversationMessage(
            reader.readString(fields[0])!!,
            reader.readCustomType<String>(fields[1] as ResponseField.CustomTypeField)!!
        )
    }
}
