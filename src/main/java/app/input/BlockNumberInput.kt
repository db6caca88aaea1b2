package app.input

import app.codec.InputFieldMarshaller
import app.codec.InputObject
import app.codec.Optional

data class BlockNumberInput (
    val phoneNumber: String,
    val deleteCallsAndConversations: Optional<Boolean?> = Optional(null, false)
) : InputObject {
    override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller { writer ->
        writer.writeString("phoneNumber", phoneNumber)
        // Unlike BlockCustomerInput, this flag is left out unless defined, so no default value is
        // sent.
        if (deleteCallsAndConversations.defined) {
            writer.writeBoolean("deleteCallsAndConversations", deleteCallsAndConversations.value)
        }
    }
}
