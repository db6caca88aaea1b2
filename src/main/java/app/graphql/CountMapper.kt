/*
 * Reads the delete-customers mutation result, made of its type name and deletedCount, both of
 * which are required.
 */
package app.graphql

import com.apollographql.apollo.api.internal.ResponseReader

object CountMapper : Function1<ResponseReader, DeleteCustomersMutation.DeleteCustomers> {
    override operator fun invoke(_fieldValueReader: ResponseReader):
        DeleteCustomersMutation.DeleteCustomers {
        // readInt returns a nullable Int, and the !! turns a missing deletedCount into an
        // exception rather than a zero count.
        return DeleteCustomersMutation.DeleteCustomers(
            __typename = _fieldValueReader.readString(
                field = DeleteCustomersMutation.DeleteCustomers.RESPONSE_FIELDS[0]
            )!!,
            deletedCount = _fieldValueReader.readInt(field = DeleteCustomersMutation.DeleteCustomers.RESPONSE_FIELDS[1])!!
        )
    }
}
