package app.input

import com.apollographql.apollo.api.Input
import com.apollographql.apollo.api.InputType
import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.raltafen.chalkboard.type.CustomType
import com.raltafen.chalkboard.type.VoicemailStatus

/**
 * Set the voicemail status for the specified number
 *
 * @param status The voicemail status
 * @param phoneNumberId The phone number id
 */
data class SetVoicemailStatusInput (
    val status: VoicemailStatus,
    val phoneNumberId: Input<String?>
) : InputType {
    /**
     * status is required and goes as its raw value.
     */
    override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller { writer ->
        writer.writeString("status", status.rawValue)
        // An undefined phoneNumberId omits the field; a defined one is written even when null.
        if (phoneNumberId.defined) {
            writer.writeCustom("phoneNumberId", CustomType.ID, phoneNumberId.value)
        }
    }
}
