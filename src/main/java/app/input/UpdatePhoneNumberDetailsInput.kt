/*
 * Pairs a phone number ID with a PhoneNumberPatch and writes both as one input object, with the
 * patch nested as a child object.
 */
package app.input

import com.apollographql.apollo.api.InputType
import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.internal.InputFieldWriter
import com.raltafen.chalkboard.type.CustomType

data class UpdatePhoneNumberDetailsInput(
  val phoneNumberId: String,
  val patch: PhoneNumberPatch
) : InputType {
  override fun marshaller(): InputFieldMarshaller = object : InputFieldMarshaller {
    override fun marshal(writer: InputFieldWriter) {
      writer.writeCustom("phoneNumberId", CustomType.ID, phoneNumberId)
      // Both the ID and the patch are required, so every payload carries both keys.
      writer.writeObject("patch", patch.marshaller())
    }
  }
}
