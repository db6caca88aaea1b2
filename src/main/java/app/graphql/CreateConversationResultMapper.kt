/*
 * Builds CreateConversationMutation.CreateConversation from the required __typename at index 0 and
 * the conversation object at index 1, read with FragmentWrapperMapper; if either is null, !!
 * throws NullPointerException.
 */
package app.graphql

import com.apollographql.apollo.api.internal.ResponseReader

object CreateConversationResultMapper : Function1<ResponseReader, CreateConversationMutation.CreateConversation> {
  override fun invoke(reader: ResponseReader): CreateConversationMutation.CreateConversation {
    val fields = CreateConversationMutation.CreateConversation.RESPONSE_FIELDS
    val __typename = reader.readString(fields[0])!!
    var conversation: CreateConversationMutation.Conversation? =
        reader.readObject(fields[1], FragmentWrapperMapper)!!
    return CreateConversationMutation.CreateConversation(__typename = __typename, conversation =
        conversation!!)
  }
}
