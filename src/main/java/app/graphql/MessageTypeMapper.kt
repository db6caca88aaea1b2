/*
 * Builds the delete-message payload from a reader: a required typename, then a required string
 * converted to a message type enum.
 */
package app.graphql

import com.apollographql.apollo.api.internal.ResponseReader
import com.raltafen.chalkboard.type.ConversationMessageType

object MessageTypeMapper : (ResponseReader) -> DeleteConversationMessageMutation.DeleteConversationMessagePayload {
   override fun invoke(reader: ResponseReader): DeleteConversationMessageMutation.DeleteConversationMessagePayload {
      val RESPONSE_FIELDS = DeleteConversationMessageMutation.DeleteConversationMessagePayload.RESPONSE_FIELDS
      return DeleteConversationMessageMutation.DeleteConversationMessagePayload(
         reader.readString(RESPONSE_FIELDS[0])!!,
         reader.readString(RESPONSE_FIELDS[1])!!.let{
            // The double-bang throws if the field is null, so fromRawValue always receives a
            // non-null string.
            ConversationMessageType.fromRawValue(it)
         })
   }
}
