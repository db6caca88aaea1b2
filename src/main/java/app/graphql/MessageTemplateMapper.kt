/*
 * Parses a ConversationMessageNodesQuery.ConversationMessages object. __typename and pageInfo are
 * required and asserted non-null, with pageInfo read through
 * ConversationMessageNodesPageInfoMapper. edges is read as a list through OperationMapper and may
 * be absent as a whole, but any null item inside it throws.
 */
package app.graphql

import com.apollographql.apollo.api.internal.ResponseReader

object MessageTemplateMapper : (ResponseReader) -> ConversationMessageNodesQuery.ConversationMessages {
    override fun invoke(reader: ResponseReader): ConversationMessageNodesQuery.ConversationMessages {
        val __typename: String =
            reader.readString(ConversationMessageNodesQuery.ConversationMessages.FIELDS[0])!!
        val pageInfo: ConversationMessageNodesQuery.PageInfo =
            reader.readObject(ConversationMessageNodesQuery.ConversationMessages.FIELDS[1], ConversationMessageNodesPageInfoMapper)!!
        val edges: List<ConversationMessageNodesQuery.Edge>? =
            reader.readList(ConversationMessageNodesQuery.ConversationMessages.FIELDS[2], OperationMapper)
                ?.map { it!! }
        return ConversationMessageNodesQuery.ConversationMessages(
            __typename = __typename,
            pageInfo = pageInfo,
            edges = edges
        )
    }
}
