/*
 * Writes the mutation's input variable as an object through the input's own marshaller, and skips
 * it entirely when the input is absent.
 */
package app.graphql

import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.internal.InputFieldWriter

 class VariablesWriter constructor(private val mutation: SetMissedCallVoicemailGreetingMutation) : InputFieldMarshaller {
  override fun marshal(writer: InputFieldWriter) {
    if (mutation.input.defined) {
        writer.writeObject("input", mutation.input.value?.marshaller())
    }
  }
}
