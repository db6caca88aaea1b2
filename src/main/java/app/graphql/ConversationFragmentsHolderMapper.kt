/*
 * Builds a ConversationFragmentsHolder from a GraphQL response reader. It reads the __typename
 * string, then reads the conversation fragment through HolderConversationFragmentReader and wraps
 * it in ConversationFragments. A null for either value throws through the !! assertion.
 */
package app.graphql

import com.apollographql.apollo.api.internal.ResponseReader

object ConversationFragmentsHolderMapper :
    (ResponseReader) -> ConversationFragmentsHolder {
    override fun invoke(reader: ResponseReader): ConversationFragmentsHolder {
        val __typename: String =
            reader.readString(ConversationFragmentsHolder.FIELDS[0])!!
        val conversationFragments: ConversationFragmentsHolder.ConversationFragments =
            ConversationFragmentsHolder.ConversationFragments(
                conversation =
                reader.readFragment(ConversationFragmentsHolder.ConversationFragments.FIELDS[0], HolderConversationFragmentReader)!!
            )
        return ConversationFragmentsHolder(
            __typename = __typename,
            fragments = conversationFragments
        )
    }
}
