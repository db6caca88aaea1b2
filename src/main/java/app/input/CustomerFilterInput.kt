package app.input

import app.codec.InputObject
import app.codec.Optional
import v8.InputFieldMarshaller

data class CustomerFilterInput(
    val nameOrIdentity: Optional<String?> = Optional(null, false),
    val listId: Optional<CustomerFilterByListInput?> = Optional(null, false),
    val customerId: Optional<CustomerFilterByCustomerInput?> = Optional(null, false),
) : InputObject {
  override fun marshaller(): InputFieldMarshaller {
    return InputFieldMarshaller {
      // A field is written only when defined. An undefined field is left out of the output, while
      // a defined null is written as null.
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
