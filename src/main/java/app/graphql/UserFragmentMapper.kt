/*
 * Reads one UpdateTemplateMutation.ConversationMessageTemplate: the required __typename first,
 * then the template fragment through ParsedResultMapper, which is stored as
 * Fragments.messageTemplate. The import alias refers to conversation.MessageTemplateFragment as
 * ConversationMessageTemplate2. A null typename or fragment throws NullPointerException at the !!
 * assertions.
 */
package app.graphql

import com.apollographql.apollo.api.internal.ResponseReader
import conversation.MessageTemplateFragment as ConversationMessageTemplate2

object UserFragmentMapper : Function1<ResponseReader, UpdateTemplateMutation.ConversationMessageTemplate> {
  override fun invoke(reader: ResponseReader): UpdateTemplateMutation.ConversationMessageTemplate {
    val __typename = reader.readString(UpdateTemplateMutation.ConversationMessageTemplate.FIELDS[0])!!
    var conversationMessageTemplate: ConversationMessageTemplate2? = reader.readFragment(UpdateTemplateMutation.ConversationMessageTemplate.Fragments.FIELDS[0], ParsedResultMapper)!!
    val fragments: UpdateTemplateMutation.ConversationMessageTemplate.Fragments = UpdateTemplateMutation.ConversationMessageTemplate.Fragments(messageTemplate = conversationMessageTemplate!!)
    return UpdateTemplateMutation.ConversationMessageTemplate(__typename = __typename, fragments = fragments)
  }
}
