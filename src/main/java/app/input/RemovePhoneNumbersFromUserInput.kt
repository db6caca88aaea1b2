/*
 * Marshals a required userId and a required list of phoneNumberIds, writing each through
 * writeCustom with CustomType.ID; the secondary constructor only swaps argument order, so both
 * build the same data class.
 */
package app.input

import com.apollographql.apollo.api.InputType
import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.raltafen.chalkboard.type.CustomType

data class RemovePhoneNumbersFromUserInput(
        val userId: String,
        val phoneNumberIds: List<String>
) : InputType {
    // Same as the primary constructor, with the list given first
    constructor(phoneNumberIds: List<String>, userId: String) : this(userId, phoneNumberIds)

    override fun marshaller(): InputFieldMarshaller {
        return InputFieldMarshaller {
            writer ->
                writer.writeCustom("userId", CustomType.ID, userId)
                // An empty list still writes the key, with zero items.
                writer.writeList("phoneNumberIds") { listItemWriter ->
                    for (it in phoneNumberIds) {
                        listItemWriter.writeCustom(CustomType.ID, it)
                    }
                }
        }
    }
}
