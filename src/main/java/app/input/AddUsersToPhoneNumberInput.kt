package app.input

import com.apollographql.apollo.api.InputType
import com.apollographql.apollo.api.internal.InputFieldMarshaller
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
) : InputType {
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
