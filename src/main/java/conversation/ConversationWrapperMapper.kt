/*
 * Adapts ConversationMapper to list items, so each element of an edge list is read as a
 * UserFragment.Edge object.
 */
package conversation

import com.apollographql.apollo.api.internal.ResponseReader

object ConversationWrapperMapper : Function1<ResponseReader.ListItemReader, UserFragment.Edge> {
    override fun invoke(reader: ResponseReader.ListItemReader): UserFragment.Edge = reader.readObject(
        ConversationMapper
    )
}
