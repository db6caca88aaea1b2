/*
 * Holds customer fields to send as GraphQL input, each wrapped in Input so a caller can set only
 * some of them. The marshaller visits the fields in declaration order and writes the string fields
 * directly. The address and the phone-number sharing settings delegate to their own marshallers.
 * The contact list is handed to InputContactsWriter, which marshals each contact in turn.
 */
package app.input

import com.apollographql.apollo.api.Input
import com.apollographql.apollo.api.InputType
import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.internal.InputFieldWriter

// Each field is Input(value, defined); fields whose defined flag is false are not written.
data class CustomerInput(
    val givenName: Input<String?> = Input.absent(),
    val familyName: Input<String?> = Input.absent(),
    val company: Input<String?> = Input.absent(),
    val website: Input<String?> = Input.absent(),
    val dateOfBirth: Input<String?> = Input.absent(),
    val notes: Input<String?> = Input.absent(),
    val address: Input<CustomerAddressInput?> = Input.absent(),
    val contacts: Input<List<CustomerContactInput?>?> = Input.absent(),
    val shareWithPhoneNumbers: Input<CustomerContactInputShareWithPhoneNumbers?> = Input.absent(),
) : InputType {

    override fun marshaller(): InputFieldMarshaller = object : InputFieldMarshaller {
        override fun marshal(writer: InputFieldWriter) {
            // A field that is defined but holds null is still written, and the writer receives
            // null. All the other string fields follow the same rule.
            if (givenName.defined) writer.writeString("givenName", givenName.value)
            if (familyName.defined) writer.writeString("familyName", familyName.value)
            if (company.defined) writer.writeString("company", company.value)
            if (website.defined) writer.writeString("website", website.value)
            if (dateOfBirth.defined) writer.writeString("dateOfBirth", dateOfBirth.value)
            if (notes.defined) writer.writeString("notes", notes.value)
            // A defined but null address passes a null marshaller instead of skipping the field.
            if (address.defined) writer.writeObject("address", address.value?.marshaller())
            // A null list gives writeList a null writer. Otherwise the list is wrapped so its
            // items are written lazily by the writer.
            if (contacts.defined) writer.writeList("contacts", contacts.value?.let { InputContactsWriter(it) })
            if (shareWithPhoneNumbers.defined) writer.writeObject("shareWithPhoneNumbers", shareWithPhoneNumbers.value?.marshaller())
        }
    }

    /**
     * Keeps the list it was given and writes it only when the writer calls write.
     */
    class InputContactsWriter(private val contacts: List<CustomerContactInput?>) : InputFieldWriter.ListWriter {
        override fun write(listItemWriter: InputFieldWriter.ListItemWriter) {
            // Null entries become null objects, so every position in the list is kept and the
            // order is preserved.
            contacts.forEach { listItemWriter.writeObject(it?.marshaller()) }
        }
    }
}
