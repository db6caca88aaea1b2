package app.graphql

import com.apollographql.apollo.api.internal.ResponseReader
import conversation.CustomerFragment

object CustomerFragmentsMapper : (ResponseReader) -> EditableCustomerQuery.AsCustomer {
    override fun invoke(reader: ResponseReader): EditableCustomerQuery.AsCustomer = with(reader) {
        // The fragment is read with Fragments.fields[0] and forced non-null, so a response lacking
        // CustomerFragment data throws NullPointerException.
        EditableCustomerQuery.AsCustomer(
            __typename = readString(EditableCustomerQuery.AsCustomer.fields[0])!!,
            fragments = EditableCustomerQuery.AsCustomer.Fragments(
                customerFragment = readFragment<CustomerFragment>(EditableCustomerQuery.AsCustomer.Fragments.fields[0]) { reader ->
                    CustomerFragmentImpl.Mapper().map(reader)
                }!!
            )
        )
    }
}
