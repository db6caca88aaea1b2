package app.input

import app.codec.InputFieldMarshaller
import app.codec.InputObject
import app.codec.Optional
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
    val phoneNumberId: Optional<String?>
) : InputObject {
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
