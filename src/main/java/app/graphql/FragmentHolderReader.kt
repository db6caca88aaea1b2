/*
 * Builds a ConversationsByFilterQuery.Node from a response reader: the typename, then a required
 * fragment read by ConversationFragmentDataReader and cast to Conversation2. The fragment is
 * wrapped in Node.Fragments before the Node is assembled.
 */
package app.graphql

import com.apollographql.apollo.api.internal.ResponseReader
import conversation.Conversation2

object FragmentHolderReader : Function1<ResponseReader, Any> {
    override operator fun invoke(reader: ResponseReader): Any {
        val __typename: String = reader.readString(ConversationsByFilterQuery.Node.FIELDS[0])!!
        val conversationFragment: Conversation2 =
            reader.readFragment(ConversationsByFilterQuery.Node.Fragments.FIELDS[0], ConversationFragmentDataReader)!! as Conversation2
        val fragments = ConversationsByFilterQuery.Node.Fragments(conversationFragment)
        return ConversationsByFilterQuery.Node(__typename, fragments)
    }

}
