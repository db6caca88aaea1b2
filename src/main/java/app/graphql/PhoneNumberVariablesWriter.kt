/*
 * Writes the ConversationByPhoneNumberQuery variables into a request. phoneNumber is always
 * written as a string, while phoneNumberId is written only when it is defined.
 */
package app.graphql

import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.internal.InputFieldWriter
import com.raltafen.chalkboard.type.CustomType

class PhoneNumberVariablesWriter(private val query: ConversationByPhoneNumberQuery) : InputFieldMarshaller {
  override fun marshal(writer: InputFieldWriter) {
    writer.writeString("phoneNumber", query.phoneNumber)
    if (query.phoneNumberId.defined) {
      // The id is written as the custom scalar CustomType.ID. If the id is defined but its value
      // is null, that null is passed to the writer.
      writer.writeCustom("phoneNumberId", CustomType.ID, query.phoneNumberId.value)
    }
  }
}
