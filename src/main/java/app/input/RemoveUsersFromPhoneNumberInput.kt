/*
 * Writes a required phoneNumberId, then a list of userIds, with every value going through
 * writeCustom with CustomType.ID; both constructor orders yield equal data class instances.
 */
package app.input

import com.apollographql.apollo.api.InputType
import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.raltafen.chalkboard.type.CustomType

data class RemoveUsersFromPhoneNumberInput(
        val phoneNumberId: String,
        val userIds: List<String>
) : InputType {
    // Same as the primary constructor, with the list given first
    constructor(userIds: List<String>, phoneNumberId: String) : this(phoneNumberId, userIds)

    override fun marshaller(): InputFieldMarshaller {
        return InputFieldMarshaller {
            writer ->
                writer.writeCustom("phoneNumberId", CustomType.ID, phoneNumberId)
                // Items go out in list order, and an empty userIds still sends the key with an
                // empty list.
                writer.writeList("userIds") { listItemWriter ->
                    for (it in userIds) {
                        listItemWriter.writeCustom(CustomType.ID, it)
                    }
                }
        }
    }
}
