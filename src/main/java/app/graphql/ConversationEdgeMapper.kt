package app.graphql

import com.apollographql.apollo.api.internal.ResponseReader

/**
 * Only id is required and throws when null; name and business may be null, with business parsed by
 * ItemReader.
 */
object ConversationEdgeMapper : Function1<ResponseReader, WorkspaceDetailsQuery.Me> {
    override operator fun invoke(_fieldValueReader: ResponseReader): WorkspaceDetailsQuery.Me {
        return WorkspaceDetailsQuery.Me(
            id = _fieldValueReader.readString(field = WorkspaceDetailsQuery.Me.FIELDS[0])!!,
            name = _fieldValueReader.readString(field = WorkspaceDetailsQuery.Me.FIELDS[1]),
            business =
                _fieldValueReader.readObject(WorkspaceDetailsQuery.Me.FIELDS[2], ItemReader)
        )
    }
}
