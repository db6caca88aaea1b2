package app.graphql

import com.apollographql.apollo.api.internal.ResponseReader

/**
 * Reads one entry of CreateCustomersMutation.InvalidCustomer.invalidContacts: __typename and the
 * InvalidContactsPayload fragment, the same shape PayloadReader reads for UpdateCustomerMutation.
 */
object InvalidContactMapper : (ResponseReader.ListItemReader) -> CreateCustomersMutation.InvalidContact {
    override fun invoke(item: ResponseReader.ListItemReader): CreateCustomersMutation.InvalidContact =
        item.readObject { reader ->
            CreateCustomersMutation.InvalidContact(
                reader.readString(CreateCustomersMutation.InvalidContact.RESPONSE_FIELDS[0])!!,
                CreateCustomersMutation.InvalidContact.Fragments(
                    reader.readFragment(CreateCustomersMutation.InvalidContact.Fragments.RESPONSE_FIELDS[0], ReadDelegateReader)!!
                )
            )
        }
}
