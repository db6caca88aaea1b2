/*
 * Names a voicemail greeting and a phone number, both optional. Its marshaller writes only the
 * ones that are defined, so with both absent nothing is written.
 */
package app.input

import com.apollographql.apollo.api.Input
import com.apollographql.apollo.api.InputType
import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.internal.InputFieldWriter
import com.raltafen.chalkboard.type.CustomType

data class SetDefaultVoicemailGreetingInput(
    val id: Input<String> = Input.absent(),
    val phoneNumberId: Input<String> = Input.absent(),
) : InputType {

    override fun marshaller(): InputFieldMarshaller = object : InputFieldMarshaller {
        override fun marshal(writer: InputFieldWriter) {
            // id goes out as a plain string, while phoneNumberId below is written as an ID custom
            // scalar.
            if (id.defined) writer.writeString("id", id.value)
            if (phoneNumberId.defined) writer.writeCustom("phoneNumberId", CustomType.ID, phoneNumberId.value)
        }
    }
}
