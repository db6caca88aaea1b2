/*
 * Holds customer fields for an update, each wrapped in Input, so only the fields a caller sets are
 * sent. It mirrors the customer input shape but adds phoneNumber and has no phone-number sharing
 * setting. The marshaller writes strings directly and delegates the address to its own marshaller.
 * Contacts go through PatchContactsWriter, which marshals each entry.
 */
package app.input

import com.apollographql.apollo.api.Input
import com.apollographql.apollo.api.InputType
import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.internal.InputFieldWriter

// Each field is Input(value, defined); fields whose defined flag is false are not written.
data class CustomerPatch(
    val phoneNumber: Input<String?> = Input.absent(),
    val givenName: Input<String?> = Input.absent(),
    val familyName: Input<String?> = Input.absent(),
    val company: Input<String?> = Input.absent(),
    val website: Input<String?> = Input.absent(),
    val dateOfBirth: Input<String?> = Input.absent(),
    val notes: Input<String?> = Input.absent(),
    val address: Input<CustomerAddressInput?> = Input.absent(),
    val contacts: Input<List<CustomerContactInput?>?> = Input.absent(),
) : InputType {

    override fun marshaller(): InputFieldMarshaller = object : InputFieldMarshaller {
        override fun marshal(writer: InputFieldWriter) {
            // Defined-but-null values are still passed to the writer as null, which is how a field
            // can be sent as null. All the later fields work the same way.
            if (phoneNumber.defined) writer.writeString("phoneNumber", phoneNumber.value)
            if (givenName.defined) writer.writeString("givenName", givenName.value)
            if (familyName.defined) writer.writeString("familyName", familyName.value)
            if (company.defined) writer.writeString("company", company.value)
            if (website.defined) writer.writeString("website", website.value)
            if (dateOfBirth.defined) writer.writeString("dateOfBirth", dateOfBirth.value)
            if (notes.defined) writer.writeString("notes", notes.value)
            // A null address hands writeObject a null marshaller rather than leaving the field
            // out.
            if (address.defined) writer.writeObject("address", address.value?.marshaller())
            // A null contact list gives a null list writer. A non-null list is written item by
            // item when the writer invokes PatchContactsWriter.
            if (contacts.defined) writer.writeList("contacts", contacts.value?.let { PatchContactsWriter(it) })
        }
    }

    class PatchContactsWriter(private val contacts: List<CustomerContactInput?>) : InputFieldWriter.ListWriter {
        override fun write(listItemWriter: InputFieldWriter.ListItemWriter) {
            // Null contacts are written as null objects, so the list keeps its length and order.
            contacts.forEach { listItemWriter.writeObject(it?.marshaller()) }
        }
    }
}
