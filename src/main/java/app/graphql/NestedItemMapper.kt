/*
 * Reads one list element as an object through ProfileReaderFunction. It casts the result to
 * FetchPhoneNumberByNodeIdQuery.Edge, which throws on any other type.
 */
package app.graphql

import com.apollographql.apollo.api.internal.ResponseReader

object NestedItemMapper : Function1<ResponseReader.ListItemReader, FetchPhoneNumberByNodeIdQuery.Edge> {
    override fun invoke(reader: ResponseReader.ListItemReader): FetchPhoneNumberByNodeIdQuery.Edge {
        return reader.readObject(ProfileReaderFunction) as FetchPhoneNumberByNodeIdQuery.Edge
    }
}
