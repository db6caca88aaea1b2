package app.graphql

import com.apollographql.apollo.api.internal.ResponseReader

object ConversationsMapper : Function1<ResponseReader, CreateConversationMessageMutation.ConversationMessage2> {
  /**
   * Both fields are declared non-null, so a missing value throws from !! rather than yielding a
   * partial object. Index 0 of each RESPONSE_FIELDS array is the field read.
   */
  override fun invoke(reader: ResponseReader): CreateConversationMessageMutation.ConversationMessage2 {
    val __typename = reader.readString(CreateConversationMessageMutation.ConversationMessage2.RESPONSE_FIELDS[0])!!
    val conversationMessage = reader.readFragment(CreateConversationMessageMutation.ConversationMessage2.Fragments.RESPONSE_FIELDS[0], NumberMapper)!!
    return CreateConversationMessageMutation.ConversationMessage2(
      __typename,
      CreateConversationMessageMutation.ConversationMessage2.Fragments(conversationMessage)
    )
  }
}
