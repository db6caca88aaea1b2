/*
 * Writes the phone-number query's variables into a request: phoneNumber always as a string, and
 * phoneNumberId as an ID custom scalar only when it is defined.
 */
package app.graphql

import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.internal.InputFieldWriter
import com.raltafen.chalkboard.type.CustomType

class PhoneNumberVariablesMarshaller(private val variables: CustomerByPhoneNumberQuery) : InputFieldMarshaller {

    override fun marshal(writer: InputFieldWriter) {
        writer.writeString("phoneNumber", variables.phoneNumber)
        // Skipping the write leaves the key absent, which matches how
        // PhoneNumberVariables.valueMap treats an undefined phoneNumberId.
        if (variables.phoneNumberId.defined) {
            writer.writeCustom("phoneNumberId", CustomType.ID, variables.phoneNumberId.value)
        }
    }
}
