/*
 * Maps one response object into DeleteTemplateMutation.DeleteConversationMessageTemplates in field
 * order, throwing NullPointerException when either value is null.
 */
package app.graphql

import com.apollographql.apollo.api.internal.ResponseReader

/**
 * Reads DeleteTemplateMutation.DeleteConversationMessageTemplates: __typename and the required
 * deletedCount.
 */
object CountedStringMapper : (ResponseReader) -> DeleteTemplateMutation.DeleteConversationMessageTemplates {
    override fun invoke(reader: ResponseReader): DeleteTemplateMutation.DeleteConversationMessageTemplates {
        val fields = DeleteTemplateMutation.DeleteConversationMessageTemplates.RESPONSE_FIELDS
        // Arguments follow RESPONSE_FIELDS order: the string at index 0, then the count at index
        // 1.
        return DeleteTemplateMutation.DeleteConversationMessageTemplates(reader.readString(fields[0])!!, reader.readInt(fields[1])!!)
    }
}
