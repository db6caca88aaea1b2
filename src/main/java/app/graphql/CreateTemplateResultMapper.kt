/*
 * Builds the CreateConversationMessageTemplate payload of CreateTemplateMutation and hands its
 * nested template to ConversationMessageTemplateMapper.
 */
package app.graphql

import com.apollographql.apollo.api.internal.ResponseReader

object CreateTemplateResultMapper :
    Function1<ResponseReader, CreateTemplateMutation.CreateConversationMessageTemplate> {
    override operator fun invoke(_fieldValueReader: ResponseReader):
        CreateTemplateMutation.CreateConversationMessageTemplate {
        // Both fields are forced with !!, so a payload that lacks __typename or the nested
        // conversationMessageTemplate object throws during parsing.
        return CreateTemplateMutation.CreateConversationMessageTemplate(
            __typename = _fieldValueReader.readString(
                field = CreateTemplateMutation.CreateConversationMessageTemplate.FIELDS[0]
            )!!,
            conversationMessageTemplate =
                _fieldValueReader
                    .readObject(
                        CreateTemplateMutation.CreateConversationMessageTemplate.FIELDS[1],
                        ConversationMessageTemplateMapper
                    )!!
        )
    }
}
