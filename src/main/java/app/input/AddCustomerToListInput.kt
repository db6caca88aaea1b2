/*
 * Carries a customer ID and a list ID. Its marshaller writes both onto the GraphQL input writer as
 * ID-typed custom scalars.
 */
package app.input

import com.apollographql.apollo.api.InputType
import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.internal.InputFieldWriter
import com.raltafen.chalkboard.type.CustomType

data class AddCustomerToListInput(
    val customerId: String,
    val listId: String,
) : InputType {

    override fun marshaller(): InputFieldMarshaller = object : InputFieldMarshaller {
        override fun marshal(writer: InputFieldWriter) {
            // Both properties are non-null, so both are always written, customerId first and then
            // listId.
            writer.writeCustom("customerId", CustomType.ID, customerId)
            writer.writeCustom("listId", CustomType.ID, listId)
        }
    }
}
