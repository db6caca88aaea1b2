/*
 * Reads one list element of a FetchPhoneNumbersQuery response as an Edge through HolderMapper; a
 * null element makes the cast throw.
 */
package app.graphql

import com.apollographql.apollo.api.internal.ResponseReader

internal object ObjectWrapperMapper : Function1<ResponseReader.ListItemReader, FetchPhoneNumbersQuery.Edge> {
    override fun invoke(reader: ResponseReader.ListItemReader): FetchPhoneNumbersQuery.Edge {
        return reader.readObject<FetchPhoneNumbersQuery.Edge>(HolderMapper) as FetchPhoneNumbersQuery.Edge
    }
}
