/*
 * Wraps one required string and writes it under phoneNumberE164 as a plain string, with no format
 * check before sending.
 */
package app.input

import com.apollographql.apollo.api.InputType
import com.apollographql.apollo.api.internal.InputFieldMarshaller

data class PurchaseNumberInput(
        val phoneNumberE164: String
) : InputType {
    override fun marshaller(): InputFieldMarshaller {
        return InputFieldMarshaller {
            writer ->
                writer.writeString("phoneNumberE164", phoneNumberE164)
        }
    }
}
