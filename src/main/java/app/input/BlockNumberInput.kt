/*
 * Writes a phone number string and an optional delete flag as GraphQL input fields.
 */
package app.input

import com.apollographql.apollo.api.Input
import com.apollographql.apollo.api.InputType
import com.apollographql.apollo.api.internal.InputFieldMarshaller

data class BlockNumberInput (
    val phoneNumber: String,
    val deleteCallsAndConversations: Input<Boolean?> = Input.absent()
) : InputType {
    override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller { writer ->
        writer.writeString("phoneNumber", phoneNumber)
        // The default Input.absent() is undefined, so the field is omitted, while a defined null
        // is still written.
        if (deleteCallsAndConversations.defined) {
            writer.writeBoolean("deleteCallsAndConversations", deleteCallsAndConversations.value)
        }
    }
}
