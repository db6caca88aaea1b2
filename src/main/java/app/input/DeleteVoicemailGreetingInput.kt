/*
 * Carries the ID of a voicemail greeting to delete and writes it as a GraphQL input object.
 */
package app.input

import com.apollographql.apollo.api.InputType
import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.internal.InputFieldWriter
import com.raltafen.chalkboard.type.CustomType

data class DeleteVoicemailGreetingInput(
  val id: String
) : InputType {
  override fun marshaller(): InputFieldMarshaller = object : InputFieldMarshaller {
    override fun marshal(writer: InputFieldWriter) {
      // Written as the ID custom scalar, not as a plain string.
      writer.writeCustom("id", CustomType.ID, id)
    }
  }
}
