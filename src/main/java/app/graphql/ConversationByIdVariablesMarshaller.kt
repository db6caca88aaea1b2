/*
 * Writes the conversationById id variable into a request, typed as the ID custom scalar so the
 * scalar adapters encode it.
 */
package app.graphql

import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.internal.InputFieldWriter
import com.raltafen.chalkboard.type.CustomType

class ConversationByIdVariablesMarshaller(val query: ConversationByIdQuery) : InputFieldMarshaller {
  override fun marshal(writer: InputFieldWriter) {
    writer.writeCustom("id", CustomType.ID, query.id)
  }
}
