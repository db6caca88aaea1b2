/*
 * Sends an id and a new name, both required, plus a phoneNumberId that is written only when its
 * Input is defined.
 */
package app.input

import com.apollographql.apollo.api.Input
import com.apollographql.apollo.api.InputType
import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.raltafen.chalkboard.type.CustomType

data class RenameVoicemailGreetingInput(
        val id: String,
        val name: String,
        val phoneNumberId: Input<String?>
) : InputType {
    override fun marshaller(): InputFieldMarshaller {
        return InputFieldMarshaller {
            writer ->
                writer.writeCustom("id", CustomType.ID, id)
                writer.writeString("name", name)
                // A defined Input holding null sends an explicit null phoneNumberId, unlike an
                // absent Input, which leaves the key out.
                if (phoneNumberId.defined) { writer.writeCustom("phoneNumberId", CustomType.ID, phoneNumberId.value) }
        }
    }
}
