/*
 * Writes a customer ID as an ID custom scalar, plus a delete flag, as GraphQL input fields.
 */
package app.input

import com.apollographql.apollo.api.InputType
import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.raltafen.chalkboard.type.CustomType

data class BlockCustomerInput (
    val customerId: String,
    val deleteCallsAndConversations: Boolean = false
) : InputType {
    override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller { writer ->
        writer.writeCustom("customerId", CustomType.ID, customerId)
        // Always written, so leaving out the constructor argument sends false rather than omitting
        // the field.
        writer.writeBoolean("deleteCallsAndConversations", deleteCallsAndConversations)
    }
}
