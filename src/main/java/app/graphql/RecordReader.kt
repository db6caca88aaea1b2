/*
 * Maps one response object into a CustomerFromVcfFragment by reading its nine fields by index.
 * Only the first string is forced non-null, and the other strings and the address may be null.
 * Each contacts item is read with ContactItemReader and forced non-null, so a null element throws.
 */
package app.graphql

import com.apollographql.apollo.api.internal.ResponseReader
import conversation.CustomerFromVcfAddressReader
import conversation.ContactItemReader
import conversation.CustomerFromVcfFragment

object RecordReader : Function1<ResponseReader, CustomerFromVcfFragment> {
    override fun invoke(reader: ResponseReader): CustomerFromVcfFragment {
        val fields = CustomerFromVcfFragment.fields
        // Indexes 0 to 8 must follow the order of CustomerFromVcfFragment.fields; a mismatch would
        // read values into the wrong properties.
        return CustomerFromVcfFragment(
            typeName = reader.readString(fields[0])!!,
            givenName = reader.readString(fields[1]),
            familyName = reader.readString(fields[2]),
            company = reader.readString(fields[3]),
            dateOfBirth = reader.readString(fields[4]),
            notes = reader.readString(fields[5]),
            website = reader.readString(fields[6]),
            contacts = reader.readList(
                fields[7],
                ContactItemReader
            )?.map { it!! },
            address = reader.readObject(
                fields[8],
                CustomerFromVcfAddressReader
            )
        )
    }
}
