package app.graphql

import com.raltafen.chalkboard.type.CustomType

class ConversationNodesVariablesWriter(private val query: ConversationNodesQuery) : v8.d_2 {
  override fun a(writer: v8.e_2) {
    // This mirrors the flag checks in the query's c(). phoneNumberId is written as CustomType.ID
    // to match its ID type in the document.
    if (query.first.b) {
      writer.a("first", query.first.a)
    }
    if (query.after.b) {
      writer.g("after", query.after.a)
    }
    if (query.phoneNumberId.b) {
      writer.d("phoneNumberId", CustomType.ID, query.phoneNumberId.a)
    }
  }
}
