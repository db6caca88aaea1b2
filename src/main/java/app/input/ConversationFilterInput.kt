/*
 * Builds the filter argument for conversation queries, where the single name-or-identity field is
 * optional and starts out absent.
 */
package app.input

import com.apollographql.apollo.api.Input
import com.apollographql.apollo.api.InputType
import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.internal.InputFieldWriter

data class ConversationFilterInput(
  val nameOrIdentity: Input<String> = Input.absent()
) : InputType {
  override fun marshaller(): InputFieldMarshaller = object : InputFieldMarshaller {
    override fun marshal(writer: InputFieldWriter) {
      // Absent leaves the key out of the payload entirely, so the server sees no filter instead of
      // an explicit value.
      if (nameOrIdentity.defined) {
        writer.writeString("nameOrIdentity", nameOrIdentity.value)
      }
    }
  }
}
