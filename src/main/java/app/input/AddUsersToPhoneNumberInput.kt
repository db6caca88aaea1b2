package app.input

import app.codec.InputFieldMarshaller
import app.codec.InputObject
import com.raltafen.chalkboard.type.CustomType

/**
 * Add users to phone number
 *
 * @param phoneNumberId The phone number id
 * @param userIds A list of user IDs to add to the specified phone number.
 */
data class AddUsersToPhoneNumberInput (
    val phoneNumberId: String,
    val userIds: List<String>
) : InputObject {
    override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller { writer ->
        writer.writeCustom("phoneNumberId", CustomType.ID, phoneNumberId)
        // The list is always written, so an empty userIds sends an empty list. Each entry goes as
        // an ID.
        writer.writeList("userIds") { list ->
            for (value in userIds) {
                list.writeCustom(CustomType.ID, value)
            }
        }
    }
}
