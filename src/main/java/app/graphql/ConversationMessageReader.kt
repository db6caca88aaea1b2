package app.graphql

import com.apollographql.apollo.api.internal.ResponseReader
import conversation.CustomerFragment

object ConversationMessageReader : (ResponseReader) -> CreateCustomersMutation.Customer2 {
    /**
     * Reads __typename before the customer fragment. If either read yields null, !! throws, so no
     * partial Customer2 is built.
     */
    override fun invoke(reader: ResponseReader): CreateCustomersMutation.Customer2 {
        return CreateCustomersMutation.Customer2(
                typename = reader.readString(CreateCustomersMutation.Customer2.RESPONSE_FIELDS[0])!!,
                fragments = CreateCustomersMutation.Customer2.Fragments(
                        customerFragment = reader.readFragment<CustomerFragment>(CreateCustomersMutation.Customer2.Fragments.RESPONSE_FIELDS[0], CustomerFragmentReader)!!
                )
        )
    }

}
