package app.graphql

import com.apollographql.apollo.api.internal.ResponseReader

object ConversationNodeMapper :
    Function1<ResponseReader, CreateConversationMessageTemplateMutation.CreateConversationMessageTemplate> {
    override operator fun invoke(_fieldValueReader: ResponseReader):
        CreateConversationMessageTemplateMutation.CreateConversationMessageTemplate {
        // Both __typename and the nested template are required, and either being null throws
        // NullPointerException. The template itself is parsed by
        // ConversationMessageTemplateMapper.
        return CreateConversationMessageTemplateMutation.CreateConversationMessageTemplate(
            __typename = _fieldValueReader.readString(
                field = CreateConversationMessageTemplateMutation.CreateConversationMessageTemplate.RESPONSE_FIELDS[0]
            )!!,
            conversationMessageTemplate =
                _fieldValueReader
                    .readObject(
                        CreateConversationMessageTemplateMutation.CreateConversationMessageTemplate.RESPONSE_FIELDS[1],
                        ConversationMessageTemplateMapper
                    )!!
        )
    }
}
