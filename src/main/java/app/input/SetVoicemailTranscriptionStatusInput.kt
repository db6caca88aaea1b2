package app.input

import com.apollographql.apollo.api.Input
import com.apollographql.apollo.api.InputType
import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.raltafen.chalkboard.type.CustomType
import com.raltafen.chalkboard.type.VoicemailTranscriptionStatus

/**
 * Set the voicemail transcription for the specified number
 *
 * @param status The voicemail transcription status
 * @param phoneNumberId The phone number id
 */
data class SetVoicemailTranscriptionStatusInput (
    val status: VoicemailTranscriptionStatus,
    val phoneNumberId: Input<String?>
) : InputType {
    /**
     * The status goes as its raw value. An undefined phoneNumberId is omitted, while a defined one
     * is written even if null.
     */
    override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller { writer ->
        writer.writeString("status", status.rawValue)
        if (phoneNumberId.defined) {
            writer.writeCustom("phoneNumberId", CustomType.ID, phoneNumberId.value)
        }
    }
}
