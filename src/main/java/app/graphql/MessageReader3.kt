package app.graphql

object MessageReader3 : Function1<v8.j_2, ConversationQuery.ConversationByPhoneNumber> {
  override operator fun invoke(reader: v8.j_2): ConversationQuery.ConversationByPhoneNumber {
    val fields = ConversationQuery.ConversationByPhoneNumber.FIELDS
    val typename = reader.c(fields[0])!!
    // Only typename is forced with !!, so id and name stay null when absent.
    val id = reader.c(fields[1])
    val name = reader.c(fields[2])
    return ConversationQuery.ConversationByPhoneNumber(typename, id, name)
  }
}
