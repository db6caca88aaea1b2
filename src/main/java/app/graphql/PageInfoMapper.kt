/*
 * Builds a CreateCustomersMutation.ImportedCustomer by reading its typename and the nested
 * customer object, which ConversationMessageReader decodes.
 */
package app.graphql

import com.apollographql.apollo.api.internal.ResponseReader

internal object PageInfoMapper : Function1<ResponseReader,
        CreateCustomersMutation.ImportedCustomer> {
    public override fun invoke(reader: ResponseReader):
            CreateCustomersMutation.ImportedCustomer {
        val importedCustomer = CreateCustomersMutation.ImportedCustomer.RESPONSE_FIELDS
        val __typename = reader.readString(importedCustomer[0])
        // Cast to the non-null Customer type, so a null customer object throws here.
        val customer = reader.readObject(importedCustomer[1]) { reader -> ConversationMessageReader.invoke(reader) } as
                CreateCustomersMutation.Customer
        return CreateCustomersMutation.ImportedCustomer(__typename as String, customer)
    }
}
