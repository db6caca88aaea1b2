/*
 * Carries a list ID, message text and an optional sender phone-number ID for a broadcast. It
 * serialises listId and message every time and phoneNumberId only when it is defined.
 */
package app.input

import com.apollographql.apollo.api.Input
import com.apollographql.apollo.api.InputType
import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.internal.InputFieldWriter
import com.raltafen.chalkboard.type.CustomType

data class SendBroadcastMessageInput(
    val listId: String,
    val message: String,
    val phoneNumberId: Input<String>,
) : InputType {

    override fun marshaller(): InputFieldMarshaller = object : InputFieldMarshaller {
        override fun marshal(writer: InputFieldWriter) {
            writer.writeCustom("listId", CustomType.ID, listId)
            writer.writeString("message", message)
            // The Input type holds a non-null String, so when defined the value written is an ID.
            // When not defined the key is left out entirely.
            if (phoneNumberId.defined) writer.writeCustom("phoneNumberId", CustomType.ID, phoneNumberId.value)
        }
    }
}
