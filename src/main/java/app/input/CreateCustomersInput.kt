/*
 * Wraps customer inputs as the "customers" list field, each written by its own marshaller.
 */
package app.input

import com.apollographql.apollo.api.InputType
import com.apollographql.apollo.api.internal.InputFieldMarshaller

data class CreateCustomersInput(
  val customers: List<CustomerInput?>
) : InputType {
  override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller {
      // Entries keep their order; a null entry is written with a null marshaller.
      it.writeList("customers") { listItemWriter ->
        customers.forEach { value ->
          listItemWriter.writeObject(value?.marshaller())
        }
      }
    }
}
