/*
 * Pairs a customer ID with a CustomerPatch and writes both as one input object, with the patch
 * nested as a child object.
 */
package app.input

import com.apollographql.apollo.api.InputType
import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.internal.InputFieldWriter
import com.raltafen.chalkboard.type.CustomType

data class UpdateCustomerInput(
  val id: String,
  val patch: CustomerPatch
) : InputType {
  override fun marshaller(): InputFieldMarshaller = object : InputFieldMarshaller {
    override fun marshal(writer: InputFieldWriter) {
      writer.writeCustom("id", CustomType.ID, id)
      // The patch serializes itself through its own marshaller, so its field rules live in
      // CustomerPatch.
      writer.writeObject("patch", patch.marshaller())
    }
  }
}
