/*
 * Writes the customer IDs, each as an ID custom scalar, and a conversation-deletion flag as
 * GraphQL input fields.
 */
package app.input

import com.apollographql.apollo.api.InputType
import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.raltafen.chalkboard.type.CustomType

/**
 * Remove customers.
 */
data class DeleteCustomersInput (
    val ids: List<String>,
    val deleteConversations: Boolean
) : InputType {
    override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller { writer ->
        writer.writeList("ids") { list ->
            for (value in ids) {
                list.writeCustom(CustomType.ID, value)
            }
        }
        // The flag has no default, so callers must always supply it and it is always sent after
        // the list.
        writer.writeBoolean("deleteConversations", deleteConversations)
    }
}
