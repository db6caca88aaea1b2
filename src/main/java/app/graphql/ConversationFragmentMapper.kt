/*
 * Reads one ConversationNodesQuery.Node: first the required __typename, then the Conversation2
 * fragment through InvalidContactsFragmentMapper, which is wrapped in Fragments. A null typename
 * or fragment throws NullPointerException at !!.
 */
package app.graphql

import com.apollographql.apollo.api.internal.ResponseReader
import conversation.Conversation2

object ConversationFragmentMapper : Function1<ResponseReader, ConversationNodesQuery.Node> {
  override fun invoke(reader: ResponseReader): ConversationNodesQuery.Node {
    val __typename = reader.readString(ConversationNodesQuery.Node.RESPONSE_FIELDS[0])!!
    var conversation: Conversation2? = reader.readFragment(ConversationNodesQuery.Node.Fragments.RESPONSE_FIELDS[0], InvalidContactsFragmentMapper)!!
    val fragments: ConversationNodesQuery.Node.Fragments = ConversationNodesQuery.Node.Fragments(conversation = conversation!!)
    return ConversationNodesQuery.Node(__typename = __typename, fragments = fragments)
  }
}
