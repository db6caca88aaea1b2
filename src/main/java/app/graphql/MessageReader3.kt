/*
 * Reads the conversation-by-phone-number object from three positional fields; only the type name
 * is required, while id and name pass through as null when absent.
 */
package app.graphql

import com.apollographql.apollo.api.internal.ResponseReader

object MessageReader3 : Function1<ResponseReader, ConversationQuery.ConversationByPhoneNumber> {
  override operator fun invoke(reader: ResponseReader): ConversationQuery.ConversationByPhoneNumber {
    val fields = ConversationQuery.ConversationByPhoneNumber.FIELDS
    val typename = reader.readString(fields[0])!!
    val id = reader.readString(fields[1])
    val name = reader.readString(fields[2])
    return ConversationQuery.ConversationByPhoneNumber(typename, id, name)
  }
}
