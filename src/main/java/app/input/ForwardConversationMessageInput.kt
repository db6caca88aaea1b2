package app.input

import com.apollographql.apollo.api.Input
import com.apollographql.apollo.api.InputType
import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.internal.InputFieldWriter
import com.raltafen.chalkboard.type.CustomType

/**
 * Describes forwarding an existing conversation message to a customer identity, optionally from a
 * chosen phone number. Both IDs and the identity are always written, and phoneNumberId has no
 * default, so callers must state absent explicitly.
 */
data class ForwardConversationMessageInput(
  val conversationMessageId: String,
  val customerContactIdentity: String,
  val phoneNumberId: Input<String?>
) : InputType {
  override fun marshaller(): InputFieldMarshaller = object : InputFieldMarshaller {
    override fun marshal(writer: InputFieldWriter) {
      writer.writeCustom("conversationMessageId", CustomType.ID, conversationMessageId)
      writer.writeString("customerContactIdentity", customerContactIdentity)
      if (phoneNumberId.defined) {
        // Only a defined phoneNumberId is sent, so absent lets the server pick the number.
        writer.writeCustom("phoneNumberId", CustomType.ID, phoneNumberId.value)
      }
    }
  }
}
