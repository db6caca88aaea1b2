package app.graphql

import com.apollographql.apollo.api.internal.ResponseReader

object PhoneNumbersEdgeItemReader : Function1<ResponseReader.ListItemReader, FetchPhoneNumbersQuery.Edge1> {
    override fun invoke(reader: ResponseReader.ListItemReader): FetchPhoneNumbersQuery.Edge1 {
        // The cast throws if the value is null or not a FetchPhoneNumbersQuery.Edge1.
        return reader.readObject(UserEntryMapper) as FetchPhoneNumbersQuery.Edge1
    }
}
