package app.input

import com.apollographql.apollo.api.Input
import com.apollographql.apollo.api.InputType
import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.raltafen.chalkboard.type.CustomType

/**
 * Set an out of hours voicemail greeting to be used by default
 *
 * @param voicemailGreetingId The id of an existing voicemail greeting
 * @param phoneNumberId The phone number id
 */
data class SetOutOfHoursDefaultVoicemailGreetingInput (
    val voicemailGreetingId: Input<String?> = Input.absent(),
    val phoneNumberId: Input<String?> = Input.absent()
) : InputType {
    /**
     * An undefined Input leaves its field out entirely. A defined one is always written, even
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
