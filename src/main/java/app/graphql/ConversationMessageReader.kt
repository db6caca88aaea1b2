/*
 * Builds a CreateCustomersMutation.Customer from one response object: __typename from index 0,
 * then the customer fragment parsed by CallActivityFragmentReader. Both values are forced with !!,
 * so a missing one throws.
 */
package app.graphql

import com.apollographql.apollo.api.internal.ResponseReader
import conversation.CustomerFragment

object ConversationMessageReader : (ResponseReader) -> CreateCustomersMutation.Customer {
    override fun invoke(reader: ResponseReader): CreateCustomersMutation.Customer {
        return CreateCustomersMutation.Customer(
                __typename = reader.readString(CreateCustomersMutation.Customer.RESPONSE_FIELDS[0])!!,
                fragments = CreateCustomersMutation.Customer.Fragments(
                        customerFragment = reader.readFragment<CustomerFragment>(CreateCustomersMutation.Customer.Fragments.RESPONSE_FIELDS[0], CallActivityFragmentReader)!!
                )
        )
    }

}
