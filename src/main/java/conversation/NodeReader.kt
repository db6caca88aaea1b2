/*
 * Builds a Conversation2.Node by reading its __typename, then the conversation message fragment
 * through ConversationMessage's mapper; both are unwrapped with !!, so either being null throws.
 */
package conversation

import com.apollographql.apollo.api.internal.ResponseReader

object NodeReader : (ResponseReader) -> Conversation2.Node {
    override fun invoke(reader: ResponseReader): Conversation2.Node {
        val __typename = reader.readString(Conversation2.Node.RESPONSE_FIELDS[0])!!
        val conversationMessage = reader.readFragment<ConversationMessage>(
            Conversation2.Node.Fragments.RESPONSE_FIELDS[0], ConversationMessage.ConversationMessageMapper::map)!!
        val fragments = Conversation2.Node.Fragments(conversationMessage)
        return Conversation2.Node(__typename, fragments)
    }
}
