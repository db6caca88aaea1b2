package app.input

import app.codec.InputFieldMarshaller
import app.codec.InputObject
import com.raltafen.chalkboard.type.CustomType

data class BlockCustomerInput (
    val customerId: String,
    val deleteCallsAndConversations: Boolean = false
) : InputObject {
    override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller { writer ->
        writer.writeCustom("customerId", CustomType.ID, customerId)
        // Always written, so the default false is sent explicitly rather than left out.
        writer.writeBoolean("deleteCallsAndConversations", deleteCallsAndConversations)
    }
}
