package app.graphql

import com.apollographql.apollo.api.internal.ResponseReader

object FragmentWrapperMapper :
    Function1<ResponseReader, CreateConversationMutation.Conversation2> {
    /**
     * The conversation data comes through a fragment, so it is wrapped in ConversationFragments
     * rather than read field by field.
     */
    override fun invoke(reader: ResponseReader): CreateConversationMutation.Conversation2 {
        var __typename: String? = null
        __typename = reader.readString(CreateConversationMutation.Conversation2.FIELDS[0])!!
        var conversationFragments: CreateConversationMutation.Conversation2.ConversationFragments? = null
        // readFragment uses the single entry in ConversationFragments.FIELDS. If that fragment is
        // null, !! throws instead of building a Conversation2 without data.
        conversationFragments =
            CreateConversationMutation.Conversation2.ConversationFragments(reader.readFragment<conversation.Conversation2>(
                CreateConversationMutation.Conversation2.ConversationFragments.FIELDS[0], ConversationFragmentMapper
            )!!)
        return CreateConversationMutation.Conversation2(
            __typename = __typename,
            conversationFragments = conversationFragments
        )
    }
}
