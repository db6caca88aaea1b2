/*
 * Reads one CreateConversationMessageMutation.ConversationMessage: first its __typename string,
 * then the fragment field through NumberMapper, which it wraps in Fragments. Both reads are forced
 * with !!, so a null from the reader throws NullPointerException.
 */
package app.graphql

import com.apollographql.apollo.api.internal.ResponseReader

object ConversationsMapper : Function1<ResponseReader, CreateConversationMessageMutation.ConversationMessage> {
  override fun invoke(reader: ResponseReader): CreateConversationMessageMutation.ConversationMessage {
    val __typename = reader.readString(CreateConversationMessageMutation.ConversationMessage.RESPONSE_FIELDS[0])!!
    val conversationMessage = reader.readFragment(CreateConversationMessageMutation.ConversationMessage.Fragments.RESPONSE_FIELDS[0], NumberMapper)!!
    return CreateConversationMessageMutation.ConversationMessage(
      __typename,
      CreateConversationMessageMutation.ConversationMessage.Fragments(conversationMessage)
    )
  }
}
