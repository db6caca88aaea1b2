package app.graphql

class MarkConversationAsReadResponseMapper : v8.i_2<MarkConversationAsReadMutation.Data> {
  public override fun a(reader: k9.a_2): MarkConversationAsReadMutation.Data {
    // !! throws if markConversationAsRead reads as null. The field is declared non-null, so null
    // means a bad response.
    val markConversationAsRead =
        reader.f<MarkConversationAsReadMutation.MarkConversationAsRead>(
            MarkConversationAsReadMutation.Data.RESPONSE_FIELDS[0], NestedObjectItemReader)!!

    return MarkConversationAsReadMutation.Data(markConversationAsRead = markConversationAsRead)
  }
}
