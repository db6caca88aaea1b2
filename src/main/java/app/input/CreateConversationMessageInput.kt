/*
 * Builds the input for posting a message, nesting the message object under "conversationMessage"
 * with an optional phoneNumberId.
 */
package app.input

import com.apollographql.apollo.api.Input
import com.apollographql.apollo.api.InputType
import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.raltafen.chalkboard.type.CustomType

data class CreateConversationMessageInput(
  val conversationMessage: ConversationMessageInput,
  val phoneNumberId: Input<String?> = Input.absent()
) : InputType {
  override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller {
      it.writeObject("conversationMessage", conversationMessage.marshaller())
      // The defined check keeps an unset phoneNumberId out of the payload rather than sending
      // null.
      if (phoneNumberId.defined) {
        it.writeCustom("phoneNumberId", CustomType.ID, phoneNumberId.value)
      }
    }
}
