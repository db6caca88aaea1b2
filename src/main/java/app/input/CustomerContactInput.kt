/*
 * Builds a customer contact for sending, writing identity, medium and label every time and writing
 * identityDisplay and description only when their Input is defined.
 */
package app.input

import com.apollographql.apollo.api.Input
import com.apollographql.apollo.api.InputType
import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.raltafen.chalkboard.type.ContactLabel
import com.raltafen.chalkboard.type.ContactMedium

/**
 * identityDisplay has no default, so callers must pass it, even if only Input.absent();
 * description can be left out and defaults to absent.
 */
data class CustomerContactInput(
        val identity: String,
        val identityDisplay: Input<String>,
        val medium: ContactMedium,
        val label: ContactLabel,
        val description: Input<String> = Input.absent()
) : InputType {
    override fun marshaller(): InputFieldMarshaller {
        return InputFieldMarshaller {
            writer ->
                writer.writeString("identity", identity)
                if (identityDisplay.defined) { writer.writeString("identityDisplay", identityDisplay.value) }
                // Medium and label go out as their rawValue strings, not as enum objects.
                writer.writeString("medium", medium.rawValue)
                writer.writeString("label", label.rawValue)
                if (description.defined) { writer.writeString("description", description.value) }
        }
    }
}
