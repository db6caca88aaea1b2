/*
 * Reads UpdateTemplateMutation.UpdateConversationMessageTemplate: __typename from fields[0], then
 * the conversationMessageTemplate object from fields[1], parsed by UserFragmentMapper. Both reads
 * are forced with !!, so a response missing either one throws NullPointerException instead of
 * returning a result with nulls.
 */
package app.graphql

import com.apollographql.apollo.api.internal.ResponseReader

object UpdateTemplateResultMapper : Function1<ResponseReader, UpdateTemplateMutation.UpdateConversationMessageTemplate> {
    override fun invoke(reader: ResponseReader):
            UpdateTemplateMutation.UpdateConversationMessageTemplate {
        val fields = UpdateTemplateMutation.UpdateConversationMessageTemplate.FIELDS
        var __typename: String? = null
        __typename = reader.readString(fields[0])!!
        var conversationMessageTemplate: app.graphql.UpdateTemplateMutation.ConversationMessageTemplate? = null
        conversationMessageTemplate =
            reader.readObject<app.graphql.UpdateTemplateMutation.ConversationMessageTemplate>(
                fields[1], UserFragmentMapper
            )!!
        return UpdateTemplateMutation.UpdateConversationMessageTemplate(
            __typename = __typename,
            conversationMessageTemplate = conversationMessageTemplate
        )
    }
}
