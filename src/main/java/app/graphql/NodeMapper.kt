/*
 * Reads one list item as an object and maps it to an InvalidCustomer through
 * CustomerImportFailureMapper.
 */
package app.graphql

import com.apollographql.apollo.api.internal.ResponseReader

object NodeMapper : Function1<ResponseReader.ListItemReader, CreateCustomersMutation.InvalidCustomer> {
    override fun invoke(reader: ResponseReader.ListItemReader): CreateCustomersMutation.InvalidCustomer {
        return reader.readObject(CustomerImportFailureMapper)
    }
}
