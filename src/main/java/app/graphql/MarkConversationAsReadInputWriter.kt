/*
 * Writes a mutation's input under the key input, leaving the input object's own marshaller to
 * write its fields.
 */
package app.graphql

import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.internal.InputFieldWriter

class MarkConversationAsReadInputWriter(
  private val mutation: MarkConversationAsReadMutation
) : InputFieldMarshaller {
  public override fun marshal(writer: InputFieldWriter) {
    writer.writeObject("input", mutation.input.marshaller())
  }
}
