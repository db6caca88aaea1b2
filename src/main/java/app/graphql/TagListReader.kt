package app.graphql

import com.apollographql.apollo.api.internal.ResponseReader

object TagListReader : Function1<ResponseReader, Any> {
    override operator fun invoke(reader: ResponseReader): Any {
        val __typename: String = reader.readString(FetchPhoneNumbersQuery.PhoneNumbers.FIELDS[0])!!
        val edges: List<FetchPhoneNumbersQuery.Edge>? =
            reader.readList(FetchPhoneNumbersQuery.PhoneNumbers.FIELDS[1], ObjectWrapperMapper)?.map { it!! as FetchPhoneNumbersQuery.Edge }
        // The constructor takes __typename before edges, the order they are read in.
        return FetchPhoneNumbersQuery.PhoneNumbers(__typename, edges)
    }

}
