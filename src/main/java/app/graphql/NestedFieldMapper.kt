package app.graphql

import com.apollographql.apollo.api.internal.ResponseReader

object NestedFieldMapper : Function1<ResponseReader.ListItemReader, FetchPhoneNumberDetailsQuery.Colour> {
    override fun invoke(reader: ResponseReader.ListItemReader): FetchPhoneNumberDetailsQuery.Colour {
        // The cast throws if the value is null or not an FetchPhoneNumberDetailsQuery.Colour.
        return reader.readObject(PhoneNumberEntryMapper) as FetchPhoneNumberDetailsQuery.Colour
    }
}
