/*
 * Turns a ConversationByCustomerContactQuery into operation variables, always sending id and
 * sending phoneNumberId only when its Input is defined.
 */
package app.graphql

import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.raltafen.chalkboard.type.CustomType

class PhoneNumberMutationVariables(
  val input: ConversationByCustomerContactQuery
) : Operation.Variables() {
  override fun valueMap(): Map<String, Any?> = mutableMapOf<String, Any?>().apply {
    put("id", input.id)
    // A defined Input that holds null is still put, with a null value.
    if (input.phoneNumberId.defined) put("phoneNumberId", input.phoneNumberId.value)
  }

  override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller { writer ->
    writer.writeCustom("id", CustomType.ID, input.id)
    if (input.phoneNumberId.defined) {
      writer.writeCustom("phoneNumberId", CustomType.ID, input.phoneNumberId.value)
    }
  }
}
