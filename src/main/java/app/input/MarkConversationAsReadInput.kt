/*
 * Builds the input for marking one conversation as read, identified by its required id.
 */
package app.input

import com.apollographql.apollo.api.InputType
import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.raltafen.chalkboard.type.CustomType

data class MarkConversationAsReadInput(
  val id: String
) : InputType {
  override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller {
      // Written with the ID custom scalar type rather than as a plain string.
      it.writeCustom("id", CustomType.ID, id)
    }
}
