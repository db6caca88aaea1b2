/*
 * Builds the GraphQL input for creating a conversation, always writing the nested conversation
 * object and writing phoneNumberId only when it was set.
 */
package app.input

import com.apollographql.apollo.api.Input
import com.apollographql.apollo.api.InputType
import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.raltafen.chalkboard.type.CustomType

data class CreateConversationInput(
  val conversation: ConversationInput,
  val phoneNumberId: Input<String?> = Input.absent()
) : InputType {
  override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller {
      it.writeObject("conversation", conversation.marshaller())
      // An absent Input leaves the key out entirely.
      if (phoneNumberId.defined) {
        it.writeCustom("phoneNumberId", CustomType.ID, phoneNumberId.value)
      }
    }
}
