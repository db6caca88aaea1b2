/*
 * Reads a Contact from a response object, taking its six values in the order of Contact.fields;
 * the four non-optional ones are forced with !!, so a null there throws NullPointerException.
 */
package conversation

import com.apollographql.apollo.api.internal.ResponseReader
import com.raltafen.chalkboard.type.ContactLabel
import com.raltafen.chalkboard.type.ContactMedium
import conversation.CustomerFromVcfFragment.Contact

object ContactReader : (ResponseReader) -> Contact {
  override fun invoke(reader: ResponseReader): Contact {
    val fields = Contact.fields
    val typeName = reader.readString(fields[0])!!
    val identityDisplay = reader.readString(fields[1])
    val identity = reader.readString(fields[2])!!
    val labelRaw = reader.readString(fields[3])!!
    // An unrecognised label string falls back to UNKNOWN__ instead of failing, so any raw value no
    // ContactLabel carries still yields a Contact.
    val label = ContactLabel.values()
        .firstOrNull { it.rawValue == labelRaw }
        ?: ContactLabel.UNKNOWN__
    val mediumRaw = reader.readString(fields[4])!!
    val medium = ContactMedium.fromRawValue(mediumRaw)
    val description = reader.readString(fields[5])
    return Contact(typeName, identityDisplay, identity, label, medium, description)
  }
}
