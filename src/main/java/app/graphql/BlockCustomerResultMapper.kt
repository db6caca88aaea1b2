/*
 * Builds a BlockCustomerMutation.BlockCustomer from index 0 (__typename) and index 1 (id) of its
 * FIELDS. The id entry must be a CustomTypeField or the cast throws, and either null value makes
 * !! throw.
 */
package app.graphql

import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseReader

internal object BlockCustomerResultMapper : Function1<ResponseReader, BlockCustomerMutation.BlockCustomer> {
    override fun invoke(reader: ResponseReader): BlockCustomerMutation.BlockCustomer {
        val c = BlockCustomerMutation.BlockCustomer.FIELDS
        return BlockCustomerMutation.BlockCustomer(
            __typename = reader.readString(c[0])!!,
            id = reader.readCustomType<String>(c[1] as ResponseField.CustomTypeField)!!,
        )
    }
}
