package app.graphql

import app.codec.ResponseFieldMapper
import app.graphql.UpdateTemplateMutation.Data
import app.graphql.UpdateTemplateMutation.UpdateConversationMessageTemplate
import app.reader.FieldReader

class UpdateTemplateResponseMapper : ResponseFieldMapper<Data> {
  /**
   * The single field is non-nullable, so `!!` throws if the server returns null for it.
   */
  override fun map(responseReader: FieldReader): Data {
    val updateConversationMessageTemplate =
        responseReader.readObject<UpdateConversationMessageTemplate>(
        Data.FIELDS[0], UpdateConversationMessageTemplateMapper)!!
    return Data(updateConversationMessageTemplate = updateConversationMessageTemplate)
  }
}
