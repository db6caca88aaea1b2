/*
 * Builds the input for starting an outgoing VoIP call to phoneNumber, optionally with a
 * phoneNumberId.
 */
package app.input

import com.apollographql.apollo.api.Input
import com.apollographql.apollo.api.InputType
import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.raltafen.chalkboard.type.CustomType

data class MakeOutgoingVoipCallRequestInput(
  val phoneNumber: String,
  val phoneNumberId: Input<String?> = Input.absent()
) : InputType {
  override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller {
      // Sent as a plain string, not through the ID scalar, unlike phoneNumberId.
      it.writeString("phoneNumber", phoneNumber)
      if (phoneNumberId.defined) {
        it.writeCustom("phoneNumberId", CustomType.ID, phoneNumberId.value)
      }
    }
}
