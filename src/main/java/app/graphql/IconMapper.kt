package app.graphql

import com.apollographql.apollo.api.internal.ResponseReader

object IconMapper : Function1<ResponseReader, FetchPhoneNumbersQuery.UserNode> {
    override operator fun invoke(_fieldValueReader: ResponseReader): FetchPhoneNumbersQuery.UserNode {
        // Only id is required. user and imageUri stay null when the response omits them.
        return FetchPhoneNumbersQuery.UserNode(
            id = _fieldValueReader.readString(field = FetchPhoneNumbersQuery.UserNode.FIELDS[0])!!,
            user = _fieldValueReader.readString(field = FetchPhoneNumbersQuery.UserNode.FIELDS[1]),
            imageUri = _fieldValueReader.readString(field = FetchPhoneNumbersQuery.UserNode.FIELDS[2])
        )
    }
}
