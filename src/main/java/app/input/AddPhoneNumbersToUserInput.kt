/*
 * Pairs one user ID with the phone-number IDs to attach to that user and serialises them as
 * GraphQL input. marshal writes userId as an ID scalar, then passes writeList a
 * PhoneNumberIdsWriter. That writer walks the list through a reference back to this input. equals
 * is still generated from both properties, while hashCode and toString are overridden below.
 */
package app.input

import com.apollographql.apollo.api.InputType
import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.internal.InputFieldWriter
import com.raltafen.chalkboard.type.CustomType

data class AddPhoneNumbersToUserInput(
    val phoneNumberIds: List<String>,
    val userId: String,
) : InputType {

    override fun marshaller(): InputFieldMarshaller = object : InputFieldMarshaller {
        override fun marshal(writer: InputFieldWriter) {
            writer.writeCustom("userId", CustomType.ID, userId)
            writer.writeList("phoneNumberIds", PhoneNumberIdsWriter(this@AddPhoneNumbersToUserInput))
        }
    }

    // userId comes first in the hash and the text form, ahead of the constructor order
    override fun hashCode(): Int = userId.hashCode() * 31 + phoneNumberIds.hashCode()

    /**
     * Shows userId before phoneNumberIds, matching the hash order.
     */
    override fun toString(): String = "AddPhoneNumbersToUserInput(userId=$userId, phoneNumberIds=$phoneNumberIds)"

    /**
     * Holds the whole input rather than a copy of the list, so it reads phoneNumberIds at the
     * moment it is invoked.
     */
    class PhoneNumberIdsWriter(private val input: AddPhoneNumbersToUserInput) :
        Function1<InputFieldWriter.ListItemWriter, Unit> {

        override fun invoke(listItemWriter: InputFieldWriter.ListItemWriter) {
            // Each ID becomes one list item, in list order. An empty list yields no items.
            input.phoneNumberIds.forEach { listItemWriter.writeCustom(CustomType.ID, it) }
        }
    }
}
