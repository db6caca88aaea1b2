/*
 * Builds a CreateCustomersMutation.CreateCustomers from a response reader by reading
 * RESPONSE_FIELDS entries 0 to 3 in order, then passing the values to the constructor in that same
 * order.
 */
package app.graphql

import com.apollographql.apollo.api.internal.ResponseReader

object ConnectionReader : Function1<ResponseReader, Any> {
    override operator fun invoke(reader: ResponseReader): Any {
        val __typename: String = reader.readString(CreateCustomersMutation.CreateCustomers.RESPONSE_FIELDS[0])!!
        val importedCustomerCount: Int = IntReader.readInt(reader, CreateCustomersMutation.CreateCustomers.RESPONSE_FIELDS[1])
        val importedCustomers: List<CreateCustomersMutation.ImportedCustomer>? =
            reader.readList(CreateCustomersMutation.CreateCustomers.RESPONSE_FIELDS[2]) { it.readObject(PageInfoMapper) }?.filterNotNull()
        val invalidCustomers: List<CreateCustomersMutation.InvalidCustomer> =
            reader.readList(CreateCustomersMutation.CreateCustomers.RESPONSE_FIELDS[3]) { it.readObject(CustomerImportFailureMapper) }!!.filterNotNull()
        return CreateCustomersMutation.CreateCustomers(__typename, importedCustomerCount, importedCustomers, invalidCustomers)
    }

}
