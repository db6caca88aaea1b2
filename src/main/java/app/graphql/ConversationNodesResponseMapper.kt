package app.graphql

class ConversationNodesResponseMapper : v8.i_2<ConversationNodesQuery.Data> {
  override fun a(reader: k9.a_2): ConversationNodesQuery.Data {
    // The field is declared non-null, so !! turns a missing value into a NullPointerException
    // instead of returning null.
    val conversations = reader.f(ConversationNodesQuery.Data.RESPONSE_FIELDS[0], ObjectListMapper)!!

    return ConversationNodesQuery.Data(
      conversations = conversations
    )
  }
}
