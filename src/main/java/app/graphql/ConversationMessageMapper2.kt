package app.graphql

import graphql.ConversationMessageOperation.ConversationMessageTemplate

object ConversationMessageMapper: (v8.j_2) -> ConversationMessageTemplate {
    override fun invoke(p1: v8.j_2): ConversationMessageTemplate {
        // Reads __typename first, then the fragment through SmAddressReaderFunction. If either
        // comes back null, the !! throws NullPointerException.
        val typename = p1.c(ConversationMessageTemplate.FIELDS[0])!!
        val conversationMessage = p1.g(ConversationMessageTemplate.Fragments.FIELDS[0], SmAddressReaderFunction)!!
        val fragments = ConversationMessageTemplate.Fragments(conversationMessage)
        return ConversationMessageTemplate(typename, fragments)
    }
}
