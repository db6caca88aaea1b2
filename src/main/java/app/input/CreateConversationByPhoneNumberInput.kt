package app.input

import com.apollographql.apollo.api.Input
import com.apollographql.apollo.api.InputType
import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.raltafen.chalkboard.type.CustomType

/**
 * A new conversation with a phone number, sent from the phone number phoneNumberId when given.
 */
data class CreateConversationByPhoneNumberInput(
    val conversation: ConversationInputByPhoneNumber,
    val phoneNumberId: Input<String> = Input.absent()
) : InputType {
    override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller { writer ->
        writer.writeObject("conversation", conversation.marshaller())
        if (phoneNumberId.defined) writer.writeCustom("phoneNumberId", CustomType.ID, phoneNumberId.value)
    }
}
