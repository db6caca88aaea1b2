/*
 * Supplies the variables of ConversationByPhoneNumberQuery in two forms: as a map and as a
 * marshaller that writes them through PhoneNumberVariablesWriter. Both forms apply the same
 * defined check to phoneNumberId, so they stay in agreement.
 */
package app.graphql

import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.internal.InputFieldMarshaller

class ConversationByPhoneNumberVariables(private val variables: ConversationByPhoneNumberQuery) : Operation.Variables() {
  override fun valueMap(): Map<String, Any?> {
    // Insertion order is kept, so phoneNumber always comes before phoneNumberId. If the id is
    // defined but its value is null, the key is still present and maps to null.
    val map = LinkedHashMap<String, Any?>()
    map["phoneNumber"] = this.variables.phoneNumber
    // The optional id is only sent when it was set explicitly
    if (variables.phoneNumberId.defined) {
      map["phoneNumberId"] = variables.phoneNumberId.value
    }
    return map
  }

  override fun marshaller(): InputFieldMarshaller {
    return PhoneNumberVariablesWriter(variables)
  }
}
