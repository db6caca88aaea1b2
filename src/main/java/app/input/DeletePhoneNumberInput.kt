package app.input

import app.codec.InputFieldMarshaller
import app.codec.InputObject
import com.raltafen.chalkboard.type.CustomType

/**
 * Delete phone numbers
 */
data class DeletePhoneNumberInput (
    val ids: List<String>
) : InputObject {
    /**
     * The list is always written, even when empty, and each entry goes as an ID.
     */
    override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller { writer ->
        writer.writeList("ids") { list ->
            for (value in ids) {
                list.writeCustom(CustomType.ID, value)
            }
        }
    }
}
