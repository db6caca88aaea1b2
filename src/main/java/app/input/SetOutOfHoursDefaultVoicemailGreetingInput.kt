package app.input

import app.codec.InputFieldMarshaller
import app.codec.InputObject
import app.codec.Optional
import com.raltafen.chalkboard.type.CustomType

/**
 * Set an out of hours voicemail greeting to be used by default
 *
 * @param voicemailGreetingId The id of an existing voicemail greeting
 * @param phoneNumberId The phone number id
 */
data class SetOutOfHoursDefaultVoicemailGreetingInput (
    val voicemailGreetingId: Optional<String?> = Optional(null, false),
    val phoneNumberId: Optional<String?> = Optional(null, false)
) : InputObject {
    /**
     * An undefined Optional leaves its field out entirely. A defined one is always written, even
     * when its value is null.
     */
    override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller { writer ->
        if (voicemailGreetingId.defined) {
            writer.writeString("voicemailGreetingId", voicemailGreetingId.value)
        }
        if (phoneNumberId.defined) {
            // Unlike voicemailGreetingId, this is written as the ID custom type, not as a plain
            // string.
            writer.writeCustom("phoneNumberId", CustomType.ID, phoneNumberId.value)
        }
    }
}
