/*
 * Nests a single required list object under the "list" input field.
 */
package app.input

import com.apollographql.apollo.api.InputType
import com.apollographql.apollo.api.internal.InputFieldMarshaller

data class CreateListInput(
  val list: ListInput
) : InputType {
  override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller {
      it.writeObject("list", list.marshaller())
    }
}
