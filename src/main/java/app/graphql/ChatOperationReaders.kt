/*
 * Each object reads its class's FIELDS by index and asserts required values with !!, so a missing
 * required field throws NullPointerException. Nested data goes to other readers:
 * FragmentHolderReader reads the edge nodes and ConversationFragmentDataReader reads the
 * conversation fragment.
 */
package app.graphql

import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseReader

// Readers that the chat operations name and the tree lacks (chats part): each reads one nested class by its FIELDS.

object ConversationsByFilterPageInfoReader : (ResponseReader) -> ConversationsByFilterQuery.PageInfo {
    override fun invoke(reader: ResponseReader): ConversationsByFilterQuery.PageInfo {
        val f = ConversationsByFilterQuery.PageInfo.FIELDS
        // f[2] is read without !!, so a null end cursor is kept as null.
        return ConversationsByFilterQuery.PageInfo(reader.readString(f[0])!!, reader.readBoolean(f[1])!!, reader.readString(f[2]))
    }
}

object ConversationsByFilterEdgeReader : (ResponseReader.ListItemReader) -> ConversationsByFilterQuery.Edge {
    /**
     * readObject opens the list item as an object. Its node comes from FragmentHolderReader and is
     * cast to ConversationsByFilterQuery.Node, so any other result type throws ClassCastException.
     */
    override fun invoke(item: ResponseReader.ListItemReader): ConversationsByFilterQuery.Edge = item.readObject { reader ->
        val f = ConversationsByFilterQuery.Edge.FIELDS
        ConversationsByFilterQuery.Edge(reader.readString(f[0])!!,
            reader.readObject(f[1]) { FragmentHolderReader(it) as ConversationsByFilterQuery.Node }!!)
    }
}

object FragmentsHolderMapper : (ResponseReader) -> ConversationByCustomerContactQuery.Conversation {
    override fun invoke(reader: ResponseReader): ConversationByCustomerContactQuery.Conversation {
        val c = ConversationByCustomerContactQuery.Conversation
        return ConversationByCustomerContactQuery.Conversation(reader.readString(c.RESPONSE_FIELDS[0])!!, ConversationByCustomerContactQuery.Conversation.Fragments(
            reader.readFragment(ConversationByCustomerContactQuery.Conversation.Fragments.RESPONSE_FIELDS[0], ConversationFragmentDataReader)!!))
    }
}

object Conversation2Reader : (ResponseReader) -> MarkConversationAsReadMutation.Conversation {
    override fun invoke(reader: ResponseReader): MarkConversationAsReadMutation.Conversation {
        val f = MarkConversationAsReadMutation.Conversation.RESPONSE_FIELDS
        // The id in f[1] is read as a custom type, so f[1] must be declared as a CustomTypeField
        // or the cast throws.
        return MarkConversationAsReadMutation.Conversation(reader.readString(f[0])!!,
            reader.readCustomType<String>(f[1] as ResponseField.CustomTypeField)!!)
    }
}
