package app.graphql

import com.apollographql.apollo.api.internal.ResponseReader

/**
 * Only __typename is required and throws when null; phoneNumberCountryCode and business may be null, with business parsed by
 * WorkspaceBusinessMapper.
 */
object ConversationEdgeMapper : Function1<ResponseReader, WorkspaceDetailsQuery.Me> {
    override operator fun invoke(_fieldValueReader: ResponseReader): WorkspaceDetailsQuery.Me {
        return WorkspaceDetailsQuery.Me(
            __typename = _fieldValueReader.readString(field = WorkspaceDetailsQuery.Me.FIELDS[0])!!,
            phoneNumberCountryCode = _fieldValueReader.readString(field = WorkspaceDetailsQuery.Me.FIELDS[1]),
            business =
                _fieldValueReader.readObject(WorkspaceDetailsQuery.Me.FIELDS[2], WorkspaceBusinessMapper)
        )
    }
}
