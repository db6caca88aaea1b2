package conversation

import v8.j_2

object NodeReader : (j_2) -> Conversation2.Node {
    override fun invoke(reader: j_2): Conversation2.Node {
        val __typename = reader.c(Conversation2.Node.RESPONSE_FIELDS[0])!!
        // The message fragment is required, so if the reader returns null the !! throws
        // NullPointerException.
        val conversationMessage = reader.g<ConversationMessage2>(
            Conversation2.Node.Fragments.RESPONSE_FIELDS[0], ConversationMessageReader)!!
        val fragments = Conversation2.Node.Fragments(conversationMessage)
        return Conversation2.Node(__typename, fragments)
    }
}
