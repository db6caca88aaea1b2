/*
 * Builds the voicemail-greeting creation input: name and base64 greeting always, phoneNumberId
 * only when defined.
 */
package app.input

import com.apollographql.apollo.api.Input
import com.apollographql.apollo.api.InputType
import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.raltafen.chalkboard.type.CustomType

data class CreateVoicemailGreetingInput(
  val name: String,
  val greetingBase64: String,
  val phoneNumberId: Input<String?> = Input.absent()
) : InputType {
  override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller {
      it.writeString("name", name)
      // Written as a plain string; the marshaller does no encoding or checking of it.
      it.writeString("greetingBase64", greetingBase64)
      if (phoneNumberId.defined) {
        it.writeCustom("phoneNumberId", CustomType.ID, phoneNumberId.value)
      }
    }
}
