package app.input

import app.codec.InputFieldMarshaller
import app.codec.InputObject
import com.raltafen.chalkboard.type.CallActivityOutcomeType

/**
 * Filter call activity
 *
 * @param outcome Filters the call activity by its outcome
 */
data class CallActivityFilterInput (
    val outcome: CallActivityOutcomeType
) : InputObject {
    /**
     * outcome is required, so this field is always written, as the enum's raw value.
     */
    override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller { writer ->
        writer.writeString("outcome", outcome.rawValue)
    }
}
