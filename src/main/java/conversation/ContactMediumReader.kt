/*
 * Builds a contact value from a response reader, reading the seven Contact fields by index, so the
 * order of arguments here must match the order of that fields array.
 */
package conversation

import com.apollographql.apollo.api.internal.ResponseReader
import com.apollographql.apollo.api.ResponseField
import com.raltafen.chalkboard.type.ContactMedium
import conversation.CustomerFragment as ContactDetails

object ContactMediumReader : (ResponseReader) -> ContactDetails.Contact {
    override fun invoke(reader: ResponseReader): ContactDetails.Contact {
        val fields = ContactDetails.Contact.fields
        // Each !! throws if its field is null; only the seventh, a boolean, may pass through as
        // null.
        return ContactDetails.Contact(
            reader.readString(fields[0])!!,
            reader.readCustomType<kotlin.String>(fields[1] as ResponseField.CustomTypeField)!!,
            reader.readString(fields[2])!!,
            reader.readString(fields[3])!!,
            reader.readString(fields[4])!!,
            ContactMedium.fromRawValue(reader.readString(fields[5])!!),
            reader.readBoolean(fields[6])
        )
    }
}
