package app.graphql

object ConversationsMapper : Function1<v8.j_2, CreateConversationMessageMutation.ConversationMessage2> {
  /**
   * Both fields are declared non-null, so a missing value throws from !! rather than yielding a
   * partial object. Index 0 of each RESPONSE_FIELDS array is the field read.
   */
  override fun invoke(reader: v8.j_2): CreateConversationMessageMutation.ConversationMessage2 {
    val __typename = reader.c(CreateConversationMessageMutation.ConversationMessage2.RESPONSE_FIELDS[0])!!
    val conversationMessage = reader.g(CreateConversationMessageMutation.ConversationMessage2.Fragments.RESPONSE_FIELDS[0], NumberMapper)!!
    return CreateConversationMessageMutation.ConversationMessage2(
      __typename,
      CreateConversationMessageMutation.ConversationMessage2.Fragments(conversationMessage)
    )
  }
}
