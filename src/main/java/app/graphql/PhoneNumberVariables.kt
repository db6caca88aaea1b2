/*
 * Exposes a CustomerByPhoneNumberQuery's variables as a map and as a marshaller, and includes
 * phoneNumberId only when it is defined.
 */
package app.graphql

import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.internal.InputFieldMarshaller

class PhoneNumberVariables(private val variables: CustomerByPhoneNumberQuery) : Operation.Variables() {
    override fun valueMap(): Map<String, Any?> {
        val result = mutableMapOf<String, Any?>()
        result["phoneNumber"] = variables.phoneNumber
        val optionalValue2 = variables.phoneNumberId
        // An undefined phoneNumberId is left out of the map entirely, while a defined one is added
        // even when its value is null.
        if (optionalValue2.defined) {
            result["phoneNumberId"] = optionalValue2.value
        }
        return result
    }

    override fun marshaller(): InputFieldMarshaller = PhoneNumberVariablesMarshaller(variables)
}
