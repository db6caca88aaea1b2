/*
 * Builds a ConversationByIdQuery.Node. It reads the required __typename, which throws if it is
 * null, then reads the fragment through ConversationFragmentDataReader and wraps it in Fragments.
 */
package app.graphql

import com.apollographql.apollo.api.internal.ResponseReader
import kotlin.Function1

internal object ConversationByIdNodeMapper : Function1<ResponseReader, ConversationByIdQuery.Node> {
    override fun invoke(reader: ResponseReader) : ConversationByIdQuery.Node {
        val d  =  ConversationByIdQuery.Node
        val __typename = reader.readString(d.FIELDS[0])!!
        val fragment = reader.readFragment(ConversationByIdQuery.Node.Fragments.FIELDS[0],ConversationFragmentDataReader)
        val fragments = ConversationByIdQuery.Node.Fragments(fragment)
        return ConversationByIdQuery.Node(__typename,fragments)
    }
}
