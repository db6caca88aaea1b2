package app.graphql

import com.apollographql.apollo.api.internal.ResponseReader

object EntitlementsReader : Function1<ResponseReader, CreateConversationMessageMutation.CreateConversationMessage> {
    override operator fun invoke(reader: ResponseReader): CreateConversationMessageMutation.CreateConversationMessage {
        // 1. Read __typename
        val createConversationMessage_TypeName = reader.readString(CreateConversationMessageMutation.CreateConversationMessage.RESPONSE_FIELDS[0])!!

        // 2. Read the nested ConversationMessage
        val createConversationMessage = reader.readObject(CreateConversationMessageMutation.CreateConversationMessage.RESPONSE_FIELDS[1],ConversationsMapper)!!
        // A result that is not a ConversationMessage throws ClassCastException here; a null
        // result was already rejected by the assertion above.
        val createConversationMessage_2 = createConversationMessage as CreateConversationMessageMutation.ConversationMessage
        // 3. Construct outer object
        return CreateConversationMessageMutation.CreateConversationMessage(
            createConversationMessage_TypeName,
            createConversationMessage_2
        )
    }
}
