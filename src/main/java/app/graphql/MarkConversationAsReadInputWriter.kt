package app.graphql

class MarkConversationAsReadInputWriter(
  private val mutation: MarkConversationAsReadMutation
) : v8.d_2 {
  public override fun a(writer: v8.e_2) {
    // The name "input" must match the $input variable in the mutation document.
    writer.c("input", mutation.input.a())
  }
}
