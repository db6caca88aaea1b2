/*
 * Turns the inputs of a ConversationMessageNodesQuery into GraphQL operation variables in two
 * forms, a plain map and a field-writer marshaller. Both forms always include conversationId and
 * add first, after and filter only when that input's defined flag is set.
 */
package app.graphql

import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.internal.InputFieldWriter
import com.raltafen.chalkboard.type.CustomType

class ConversationVariables(val variables: ConversationMessageNodesQuery) : Operation.Variables() {

    override fun valueMap() = mutableMapOf<String, Any?>().apply {
        put("conversationId", variables.conversationId)
        // An undefined input is left out entirely. A defined input whose value is null is still
        // put, as a null entry.
        if (variables.first.defined) {
            put("first", variables.first.value)
        }
        if (variables.after.defined) {
            put("after", variables.after.value)
        }
        if (variables.filter.defined) {
            put("filter", variables.filter.value)
        }
    }

    override fun marshaller(): InputFieldMarshaller {
        return InputFieldMarshaller.invoke { writer: InputFieldWriter ->
            writer.writeCustom("conversationId", CustomType.ID, variables.conversationId)
            if (variables.first.defined) {
                writer.writeInt("first", variables.first.value)
            }
            if (variables.after.defined) {
                writer.writeString("after", variables.after.value)
            }
            if (variables.filter.defined) {
                // filter is written as a nested object through its own marshaller. A defined but
                // null filter passes null to writeObject.
                writer.writeObject("filter", variables.filter.value?.marshaller())
            }
        }
    }
}
