/*
 * Reads ConversationNodesQuery.Conversations from RESPONSE_FIELDS indexes 0, 1 and 2 in order.
 * These are __typename, then pageInfo parsed by FlagMapper, then the edge list parsed item by item
 * by CreateConversationPayloadReader. __typename and pageInfo are forced with !!, so either one
 * missing throws, while edges may come back null.
 */
package app.graphql

import com.apollographql.apollo.api.internal.ResponseReader

object ObjectListMapper :
    Function1<ResponseReader, ConversationNodesQuery.Conversations> {
    override fun invoke(reader: ResponseReader): ConversationNodesQuery.Conversations {
        val fields = ConversationNodesQuery.Conversations.RESPONSE_FIELDS
        var __typename: String? = null
        __typename = reader.readString(fields[0])!!
        var pageInfo: app.graphql.ConversationNodesQuery.PageInfo? = null
        pageInfo =
            reader.readObject<app.graphql.ConversationNodesQuery.PageInfo>(
                fields[1], FlagMapper
            )!!
        var edges: List<app.graphql.ConversationNodesQuery.Edge>? =
            null
        // A missing list stays null; every item inside it must be present.
        edges = reader.readList<app.graphql.ConversationNodesQuery.Edge>(
            fields[2], CreateConversationPayloadReader
        )?.map { it!! }
        return ConversationNodesQuery.Conversations(
            __typename = __typename,
            pageInfo = pageInfo,
            edges = edges
        )
    }
}
