/*
 * Holds one required id and writes it under the key id through writeCustom with CustomType.ID;
 * nothing else is sent.
 */
package app.input

import com.apollographql.apollo.api.InputType
import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.raltafen.chalkboard.type.CustomType

data class ResendConversationMessageInput(
        val id: String
) : InputType {
    override fun marshaller(): InputFieldMarshaller {
        return InputFieldMarshaller { writer ->
            writer.writeCustom("id", CustomType.ID, id)
        }
    }
}
