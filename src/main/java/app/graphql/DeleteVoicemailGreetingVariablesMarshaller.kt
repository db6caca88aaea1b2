/*
 * Writes the mutation's input variable as a nested object and lets the input's own marshaller
 * write its fields.
 */
package app.graphql

import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.internal.InputFieldWriter

class DeleteVoicemailGreetingVariablesMarshaller(val mutation: DeleteVoicemailGreetingMutation) :
    InputFieldMarshaller {
  override fun marshal(writer: InputFieldWriter) {
    writer.writeObject("input", mutation.input.marshaller())
  }
}
