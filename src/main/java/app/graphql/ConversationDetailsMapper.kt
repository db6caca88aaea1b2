package app.graphql

import com.apollographql.apollo.api.internal.ResponseReader

object ConversationDetailsMapper : Function1<ResponseReader, AccountDetailsQuery.Business> {
    override operator fun invoke(_fieldValueReader: ResponseReader): AccountDetailsQuery.Business {
        // id, avatarUrl and logoUrl are required and throw when null. displayName and email may be
        // null.
        return AccountDetailsQuery.Business(
            id = _fieldValueReader.readString(field = AccountDetailsQuery.Business.FIELDS[0])!!,
            displayName = _fieldValueReader.readString(field = AccountDetailsQuery.Business.FIELDS[1]),
            email = _fieldValueReader.readString(field = AccountDetailsQuery.Business.FIELDS[2]),
            avatarUrl = _fieldValueReader.readString(field = AccountDetailsQuery.Business.FIELDS[3])!!,
            logoUrl = _fieldValueReader.readString(field = AccountDetailsQuery.Business.FIELDS[4])!!
        )
    }
}
