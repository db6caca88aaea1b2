/*
 * Apollo GraphQL input for filtering customers by three optional fields. Its marshaller writes
 * only the fields whose Input is defined, so absent fields are left out of the request variables.
 */
package app.input

import com.apollographql.apollo.api.Input
import com.apollographql.apollo.api.InputType
import com.apollographql.apollo.api.internal.InputFieldMarshaller

data class CustomerFilterInput(
    val nameOrIdentity: Input<String?> = Input.absent(),
    val listId: Input<CustomerFilterByListInput?> = Input.absent(),
    val customerId: Input<CustomerFilterByCustomerInput?> = Input.absent(),
) : InputType {
  override fun marshaller(): InputFieldMarshaller {
    return InputFieldMarshaller {
      // A defined null value is still written, unlike an absent one.
      if (nameOrIdentity.defined) {
        it.writeString("nameOrIdentity", nameOrIdentity.value)
      }
      if (listId.defined) {
        it.writeObject("listId", listId.value?.marshaller())
      }
      if (customerId.defined) {
        it.writeObject("customerId", customerId.value?.marshaller())
      }
    }
  }
}
