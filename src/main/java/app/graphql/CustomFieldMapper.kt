/*
 * Reads a mark-as-read Conversation as the typename string, then the id as a custom scalar, and
 * passes both by position to the constructor. A null for either throws.
 */
package app.graphql

import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseReader

object CustomFieldMapper : Function1<ResponseReader, MarkConversationAsReadMutation.Conversation> {
  override fun invoke(reader: ResponseReader): MarkConversationAsReadMutation.Conversation {
    val field = MarkConversationAsReadMutation.Conversation.RESPONSE_FIELDS

    val typename = reader.readString(field[0])!!

    // The cast requires the second field to be declared as a custom-type field, or it throws
    // ClassCastException.
    val id = reader.readCustomType<String>(field[1] as ResponseField.CustomTypeField)!!

    return MarkConversationAsReadMutation.Conversation(
      typename,
      id
    )
  }
}
