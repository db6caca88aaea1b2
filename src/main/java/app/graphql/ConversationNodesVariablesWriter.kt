/*
 * Writes the query's variables into an InputFieldWriter and skips any Input whose defined flag is
 * false, the same rule valueMap follows. phoneNumberId goes through writeCustom as CustomType.ID,
 * matching its ID type in the document.
 */
package app.graphql

import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.internal.InputFieldWriter
import com.raltafen.chalkboard.type.CustomType

class ConversationNodesVariablesWriter(private val query: ConversationNodesQuery) : InputFieldMarshaller {
  override fun marshal(writer: InputFieldWriter) {
    if (query.first.defined) {
      writer.writeInt("first", query.first.value)
    }
    if (query.after.defined) {
      writer.writeString("after", query.after.value)
    }
    if (query.phoneNumberId.defined) {
      writer.writeCustom("phoneNumberId", CustomType.ID, query.phoneNumberId.value)
    }
  }
}
