package app.graphql

import conversation.ConversationFragment

object FragmentHolderReader : Function1<v8.j_2, Any> {
    override operator fun invoke(reader: v8.j_2): Any {
        val __typename: String = reader.c(ConversationsByFilterQuery.Node.fields[0])!!
        // The fragment is read through Node.Fragments.fields[0], not Node.fields. A null fragment
        // throws.
        val conversationFragment: ConversationFragment =
            reader.g(ConversationsByFilterQuery.Node.Fragments.fields[0], ConversationFragmentReader)!! as ConversationFragment
        val fragments = ConversationsByFilterQuery.Node.Fragments(conversationFragment)
        return ConversationsByFilterQuery.Node(__typename, fragments)
    }

}
