/*
 * Builds a ConversationMessageTemplate from a response object by reading the `__typename` string,
 * then the fragment through ParsedResultMapper. A null for either read throws at the `!!`.
 */
package app.graphql

import com.apollographql.apollo.api.internal.ResponseReader
import app.graphql.CreateTemplateMutation.ConversationMessageTemplate

object ConversationMessageTemplateMapper: (ResponseReader) -> ConversationMessageTemplate {
    override fun invoke(p1: ResponseReader): ConversationMessageTemplate {
        val typename = p1.readString(ConversationMessageTemplate.FIELDS[0])!!
        val conversationMessage = p1.readFragment(ConversationMessageTemplate.Fragments.FIELDS[0], ParsedResultMapper)!!
        val fragments = ConversationMessageTemplate.Fragments(conversationMessage)
        return ConversationMessageTemplate(typename, fragments)
    }
}
