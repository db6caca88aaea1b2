/*
 * Supplies the variables of ListExcludedCustomersQuery to Apollo in two forms: a value map, and a
 * marshaller that writes them into the request. Both read the same query object and emit first,
 * after, listId and searchTerm in that order, skipping any optional input that was never defined.
 */
package app.graphql

import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.internal.InputFieldWriter
import com.raltafen.chalkboard.type.CustomType

class ListQueryVariables(val variables: ListExcludedCustomersQuery) : Operation.Variables() {

  /**
   * Each call builds a new marshaller over the same query object.
   */
  override fun marshaller(): InputFieldMarshaller {
    return ListQueryVariablesMarshaller(variables)
  }

  // Optional inputs are only included when they were explicitly set; listId is always present.
  override fun valueMap(): Map<String, Any?> {
    val valueMap = LinkedHashMap<String, Any?>()
    if (variables.first.defined) {
      valueMap["first"] = variables.first.value
    }
    if (variables.after.defined) {
      valueMap["after"] = variables.after.value
    }
    valueMap["listId"] = variables.listId
    if (variables.searchTerm.defined) {
      valueMap["searchTerm"] = variables.searchTerm.value
    }
    return valueMap
  }

  class ListQueryVariablesMarshaller(val variables: ListExcludedCustomersQuery):
      InputFieldMarshaller {
    override fun marshal(writer: InputFieldWriter) {
      if (variables.first.defined) {
        writer.writeInt("first", variables.first.value)
      }

      if (variables.after.defined) {
        writer.writeString("after", variables.after.value)
      }

      // listId goes through writeCustom with the ID custom scalar, so the scalar type adapters
      // handle it rather than a plain string write.
      writer.writeCustom("listId", CustomType.ID, variables.listId)

      if (variables.searchTerm.defined) {
        writer.writeString("searchTerm", variables.searchTerm.value)
      }
    }
  }
}
