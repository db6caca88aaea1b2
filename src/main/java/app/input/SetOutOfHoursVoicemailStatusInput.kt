package app.input

import com.apollographql.apollo.api.Input
import com.apollographql.apollo.api.InputType
import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.raltafen.chalkboard.type.CustomType
import com.raltafen.chalkboard.type.OutOfHoursVoicemailGreetingStatus

/**
 * Set the status of the out of hours voicemail greeting for the specified number
 *
 * @param status The out of hours voicemail greeting status
 * @param phoneNumberId The phone number id
 */
data class SetOutOfHoursVoicemailStatusInput (
    val status: OutOfHoursVoicemailGreetingStatus,
    val phoneNumberId: Input<String?>
) : InputType {
    /**
     * The enum is sent as its raw value, never its Kotlin name.
     */
    override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller { writer ->
        writer.writeString("status", status.rawValue)
        // phoneNumberId has no default, so callers must choose between leaving it undefined
        // (omitted) and defining it (written, even as null).
        if (phoneNumberId.defined) {
            writer.writeCustom("phoneNumberId", CustomType.ID, phoneNumberId.value)
        }
    }
}
