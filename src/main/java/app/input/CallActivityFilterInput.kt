package app.input

import com.apollographql.apollo.api.InputType
import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.raltafen.chalkboard.type.CallActivityOutcomeType

/**
 * Filter call activity
 *
 * @param outcome Filters the call activity by its outcome
 */
data class CallActivityFilterInput (
    val outcome: CallActivityOutcomeType
) : InputType {
    /**
     * outcome is required, so this field is always written, as the enum's raw value.
     */
    override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller { writer ->
        writer.writeString("outcome", outcome.rawValue)
    }
}
