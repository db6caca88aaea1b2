package app.graphql

import com.apollographql.apollo.api.internal.ResponseReader

internal object UserEntryMapper : (ResponseReader) -> FetchPhoneNumbersQuery.UserEdge {
    override fun invoke(reader: ResponseReader): FetchPhoneNumbersQuery.UserEdge {
        val f = FetchPhoneNumbersQuery.UserEdge.fields
        // Both fields are required, so a null from the reader throws here.
        return FetchPhoneNumbersQuery.UserEdge(
            reader.readString(f[0])!!,
            reader.readObject(f[1], IconMapper)!!
        )
    }

}
