/*
 * Reads a CreateConversationMutation.Conversation from the reader: first the required __typename,
 * then a fragment parsed by InvalidContactsFragmentMapper and wrapped in Fragments. Both reads are
 * forced with !!, so a null typename or a missing fragment throws NullPointerException instead of
 * producing a partial object.
 */
package app.graphql

import com.apollographql.apollo.api.internal.ResponseReader

object FragmentWrapperMapper :
    Function1<ResponseReader, CreateConversationMutation.Conversation> {
    override fun invoke(reader: ResponseReader): CreateConversationMutation.Conversation {
        var __typename: String? = null
        __typename = reader.readString(CreateConversationMutation.Conversation.RESPONSE_FIELDS[0])!!
        var conversationFragments: CreateConversationMutation.Conversation.Fragments? = null
        conversationFragments =
            CreateConversationMutation.Conversation.Fragments(reader.readFragment<conversation.Conversation2>(
                CreateConversationMutation.Conversation.Fragments.RESPONSE_FIELDS[0], InvalidContactsFragmentMapper
            )!!)
        return CreateConversationMutation.Conversation(
            __typename = __typename,
            fragments = conversationFragments!!
        )
    }
}
