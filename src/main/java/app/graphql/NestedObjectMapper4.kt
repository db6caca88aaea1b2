package app.graphql

import com.apollographql.apollo.api.internal.ResponseReader

object NestedObjectMapper4 : Function1<ResponseReader.ListItemReader, FetchPhoneNumbersQuery.UserEdge> {
    override fun invoke(reader: ResponseReader.ListItemReader): FetchPhoneNumbersQuery.UserEdge {
        // The cast throws if the value is null or not a FetchPhoneNumbersQuery.UserEdge.
        return reader.readObject(UserEntryMapper) as FetchPhoneNumbersQuery.UserEdge
    }
}
