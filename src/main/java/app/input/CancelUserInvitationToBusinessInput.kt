/*
 * Carries the ID of a business invitation to cancel and writes it as a GraphQL input object.
 */
package app.input

import com.apollographql.apollo.api.InputType
import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.internal.InputFieldWriter
import com.raltafen.chalkboard.type.CustomType

data class CancelUserInvitationToBusinessInput(
  val id: String
) : InputType {
  override fun marshaller(): InputFieldMarshaller = object : InputFieldMarshaller {
    override fun marshal(writer: InputFieldWriter) {
      // Sent through the ID custom scalar rather than as a plain string.
      writer.writeCustom("id", CustomType.ID, id)
    }
  }
}
