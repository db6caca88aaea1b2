/*
 * Reads one list element through NamedEntryMapper. The cast throws when the result is null or is
 * not a ConversationMessageNodesQuery.Edge.
 */
package app.graphql

import com.apollographql.apollo.api.internal.ResponseReader

internal object OperationMapper :
    Function1<ResponseReader.ListItemReader, ConversationMessageNodesQuery.Edge> {
    override fun invoke(reader: ResponseReader.ListItemReader): ConversationMessageNodesQuery.Edge {
        return reader.readObject { invocation: ResponseReader ->
            NamedEntryMapper.invoke(invocation)
        } as ConversationMessageNodesQuery.Edge
    }
}
