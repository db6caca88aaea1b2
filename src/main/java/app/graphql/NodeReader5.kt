package app.graphql

import com.apollographql.apollo.api.internal.ResponseReader
import kotlin.Function1

internal object NodeReader5 : Function1<ResponseReader, ConversationByIdQuery.ConversationNode> {
    override fun invoke(reader: ResponseReader) : ConversationByIdQuery.ConversationNode {
        val d  =  ConversationByIdQuery.ConversationNode
        // __typename is asserted non-null, and the fragment is then read from the same object and
        // wrapped in Fragments.
        val __typename = reader.readString(d.FIELDS[0])!!
        val fragment = reader.readFragment(ConversationByIdQuery.ConversationNode.Fragments.FIELDS[0],ConversationNodeFragmentReader)
        val fragments = ConversationByIdQuery.ConversationNode.Fragments(fragment)
        return ConversationByIdQuery.ConversationNode(__typename,fragments)
    }
}
