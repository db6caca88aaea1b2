/*
 * Writes the single input variable as an object, handing its fields to the input's own marshaller.
 */
package app.graphql

import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.internal.InputFieldWriter

class CreateVoicemailGreetingVariablesWriter(private val mutation: CreateVoicemailGreetingMutation) : InputFieldMarshaller {
  override fun marshal(writer: InputFieldWriter) {
    writer.writeObject("input", mutation.input.marshaller())
  }
}
