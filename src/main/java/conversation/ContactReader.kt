package conversation

import com.raltafen.chalkboard.type.ContactLabel
import com.raltafen.chalkboard.type.ContactMedium
import conversation.CustomerFromVcfFragment.Contact
import v8.j_2

object ContactReader : (j_2) -> Contact {
  override fun invoke(reader: j_2): Contact {
    val fields = Contact.fields
    val typeName = reader.c(fields[0])!!
    val identityDisplay = reader.c(fields[1])
    // identity, label and medium use !!, so a null at any of those indices throws
    // NullPointerException.
    val identity = reader.c(fields[2])!!
    val labelRaw = reader.c(fields[3])!!
    // An unrecognised label string maps to UNKNOWN__ rather than failing, so unknown labels still
    // yield a Contact.
    val label = ContactLabel.values()
        .firstOrNull { it.rawValue == labelRaw }
        ?: ContactLabel.UNKNOWN__
    val mediumRaw = reader.c(fields[4])!!
    val medium = ContactMedium.fromRawValue(mediumRaw)
    val description = reader.c(fields[5])
    return Contact(typeName, identityDisplay, identity, label, medium, description)
  }
}
