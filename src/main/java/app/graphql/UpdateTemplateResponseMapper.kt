/*
 * Builds the mutation's Data from its single updateConversationMessageTemplate field, read through
 * UpdateTemplateResultMapper at Data.FIELDS[0]. The !! throws if that field is missing or null,
 * matching its non-null declaration.
 */
package app.graphql

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader
import app.graphql.UpdateTemplateMutation.Data
import app.graphql.UpdateTemplateMutation.UpdateConversationMessageTemplate

class UpdateTemplateResponseMapper : ResponseFieldMapper<Data> {
  override fun map(responseReader: ResponseReader): Data {
    val updateConversationMessageTemplate =
        responseReader.readObject<UpdateConversationMessageTemplate>(
        Data.FIELDS[0], UpdateTemplateResultMapper)!!
    return Data(updateConversationMessageTemplate = updateConversationMessageTemplate)
  }
}
