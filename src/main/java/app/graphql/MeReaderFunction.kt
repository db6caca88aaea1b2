/*
 * Reads a ConversationMessageNodesQuery.Node from the typename string at FIELDS[0] and a
 * conversation message fragment parsed by ConversationMessage.ConversationMessageMapper::map. The
 * local named id holds that typename and is passed as __typename. A missing typename or fragment
 * throws through !!.
 */
package app.graphql

import com.apollographql.apollo.api.internal.ResponseReader
import conversation.ConversationMessage

object MeReaderFunction : Function1<ResponseReader, ConversationMessageNodesQuery.Node?> {
  override fun invoke(it: ResponseReader): ConversationMessageNodesQuery.Node? {
    val id = it.readString(ConversationMessageNodesQuery.Node.FIELDS[0])!!
    return ConversationMessageNodesQuery.Node(
      __typename = id,
      fragments = ConversationMessageNodesQuery.Node.Fragments(
        conversationMessage = it.readFragment(
          ConversationMessageNodesQuery.Node.Fragments.FIELDS[0],
          ConversationMessage.ConversationMessageMapper::map
        )!!
      )
    )
  }
}
