package app.graphql

import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseReader

object CustomFieldMapper : Function1<ResponseReader, MarkConversationAsReadMutation.Conversation2> {
  override fun invoke(reader: ResponseReader): MarkConversationAsReadMutation.Conversation2 {
    val field = MarkConversationAsReadMutation.Conversation2.RESPONSE_FIELDS

    val typename = reader.readString(field[0])!!

    // The id is a custom scalar read as String; the cast assumes FIELDS index 1 is a
    // CustomTypeField.
    val id = reader.readCustomType<String>(field[1] as ResponseField.CustomTypeField)!!

    return MarkConversationAsReadMutation.Conversation2(
      typename,
      id
    )
  }
}
