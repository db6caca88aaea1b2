package conversation

import com.apollographql.apollo.api.ResponseField
import com.raltafen.chalkboard.type.ContactMedium
import v8.j_2

/**
 * Builds a contact by index from ContactDetails.Contact.RESPONSE_FIELDS. Only field 6 may be null;
 * any other null throws.
 */
object ContactMediumReader : (j_2) -> ContactDetails.Contact {
    override fun invoke(reader: j_2): ContactDetails.Contact {
        val fields = ContactDetails.Contact.RESPONSE_FIELDS
        return ContactDetails.Contact(
            reader.c(fields[0])!!,
            reader.e<kotlin.String>(fields[1] as ResponseField.CustomTypeField)!!,
            reader.c(fields[2])!!,
            reader.c(fields[3])!!,
            reader.c(fields[4])!!,
            ContactMedium.safeValueOf(reader.c(fields[5])!!),
            reader.a(fields[6])
        )
    }
}
