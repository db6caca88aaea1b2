package app.graphql

import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.internal.InputFieldMarshaller

/**
 * The variables of UsersInBusinessQuery: only a defined filter is sent, under the name "filter"
 * that the document declares.
 */
class FilterVariables(private val query: UsersInBusinessQuery) : Operation.Variables() {
    override fun valueMap(): Map<String, Any?> = LinkedHashMap<String, Any?>().apply {
        if (query.filter.defined) put("filter", query.filter.value)
    }

    override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller { writer ->
        if (query.filter.defined) writer.writeObject("filter", query.filter.value?.marshaller())
    }
}
