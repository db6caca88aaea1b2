package app.graphql

import com.apollographql.apollo.api.internal.ResponseReader

object IconMapper : Function1<ResponseReader, FetchPhoneNumbersQuery.Node1> {
    override operator fun invoke(_fieldValueReader: ResponseReader): FetchPhoneNumbersQuery.Node1 {
        // Only __typename is required. fullName and avatar stay null when the response omits them.
        return FetchPhoneNumbersQuery.Node1(
            __typename = _fieldValueReader.readString(field = FetchPhoneNumbersQuery.Node1.FIELDS[0])!!,
            fullName = _fieldValueReader.readString(field = FetchPhoneNumbersQuery.Node1.FIELDS[1]),
            avatar = _fieldValueReader.readString(field = FetchPhoneNumbersQuery.Node1.FIELDS[2])
        )
    }
}
