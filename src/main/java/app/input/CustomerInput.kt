package app.input

import app.codec.j_2
import app.codec.k_2
import v8.d_2
import v8.e_2

// Each field is j_2(value, defined); fields whose defined flag is false are not written.
data class CustomerInput(
    val givenName: j_2<String?> = j_2(null, false),
    val familyName: j_2<String?> = j_2(null, false),
    val company: j_2<String?> = j_2(null, false),
    val website: j_2<String?> = j_2(null, false),
    val dateOfBirth: j_2<String?> = j_2(null, false),
    val notes: j_2<String?> = j_2(null, false),
    val address: j_2<CustomerAddressInput?> = j_2(null, false),
    val contacts: j_2<List<CustomerContactInput?>?> = j_2(null, false),
    val shareWithPhoneNumbers: j_2<CustomerContactInputShareWithPhoneNumbers?> = j_2(null, false),
) : k_2 {

    /**
     * Fields are written in declaration order, each only when its defined flag is set. A defined
     * null is still handed to the writer, so it stays distinct from an absent field.
     */
    override fun a(): d_2 = object : d_2 {
        override fun a(writer: e_2) {
            if (givenName.b) writer.g("givenName", givenName.a)
            if (familyName.b) writer.g("familyName", familyName.a)
            if (company.b) writer.g("company", company.a)
            if (website.b) writer.g("website", website.a)
            if (dateOfBirth.b) writer.g("dateOfBirth", dateOfBirth.a)
            if (notes.b) writer.g("notes", notes.a)
            if (address.b) writer.c("address", address.a?.a())
            if (contacts.b) writer.f("contacts", contacts.a?.let { InputContactsWriter(it) })
            if (shareWithPhoneNumbers.b) writer.c("shareWithPhoneNumbers", shareWithPhoneNumbers.a?.a())
        }
    }

    /**
     * Writes each contact as a list item, keeping list order. A null entry is passed on as a null
     * item rather than dropped.
     */
    class InputContactsWriter(private val contacts: List<CustomerContactInput?>) : e_2.b_2 {
        override fun a(listItemWriter: e_2.a_2) {
            contacts.forEach { listItemWriter.b(it?.a()) }
        }
    }
}
