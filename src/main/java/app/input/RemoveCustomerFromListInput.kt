/*
 * Sends two required IDs, customerId then listId, each written with writeCustom and CustomType.ID
 * rather than as plain strings; there are no optional fields to skip.
 */
package app.input

import com.apollographql.apollo.api.InputType
import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.raltafen.chalkboard.type.CustomType

data class RemoveCustomerFromListInput(
        val customerId: String,
        val listId: String
) : InputType {
    override fun marshaller(): InputFieldMarshaller {
        return InputFieldMarshaller {
            writer ->
                writer.writeCustom("customerId", CustomType.ID, customerId)
                writer.writeCustom("listId", CustomType.ID, listId)
        }
    }
}
