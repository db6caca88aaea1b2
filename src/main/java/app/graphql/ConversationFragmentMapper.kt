package app.graphql

import app.response.ResponseReader
import conversation.Conversation2

/**
 * Builds a ConversationNodesQuery.Node whose Conversation2 fragment is required. A missing
 * __typename or fragment throws a NullPointerException.
 */
object ConversationFragmentMapper : Function1<ResponseReader, Any?> {
  override fun invoke(reader: ResponseReader): ConversationNodesQuery.Node {
    val __typename = reader.readString(ConversationNodesQuery.Node.fields[0])!!
    var conversation: Conversation2? = reader.readFragment(ConversationNodesQuery.Node.Fragments.fields[0], InvalidContactsFragmentMapper)!!
    val fragments: ConversationNodesQuery.Node.Fragments = ConversationNodesQuery.Node.Fragments(conversation = conversation!!)
    return ConversationNodesQuery.Node(__typename = __typename, fragments = fragments)
  }
}
