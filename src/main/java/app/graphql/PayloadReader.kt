/*
 * Reads one InvalidContact list element by passing the whole object to ListsMapper through the
 * list item reader.
 */
package app.graphql

import com.apollographql.apollo.api.internal.ResponseReader

object PayloadReader : Function1<ResponseReader.ListItemReader, UpdateCustomerMutation.InvalidContact> {
    public override operator fun invoke(reader: ResponseReader.ListItemReader): UpdateCustomerMutation.InvalidContact =
        reader.run {
            readObject(ListsMapper)
        }
}
