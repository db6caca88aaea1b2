package app.graphql

/**
 * Builds a RemovePhoneNumbersPayload. The field indices must follow the order of FIELDS.
 */
object CustomerNodeReader :
    Function1<v8.j_2, RemovePhoneNumbersMutation.RemovePhoneNumbersPayload> {
  public override fun invoke(reader: v8.j_2): RemovePhoneNumbersMutation.RemovePhoneNumbersPayload {
    val fields = RemovePhoneNumbersMutation.RemovePhoneNumbersPayload.FIELDS
    // !! throws when __typename reads as null.
    val typename = reader.c(fields[0])!!
    val deletedCount = reader.readInt(fields[1])
    return RemovePhoneNumbersMutation.RemovePhoneNumbersPayload(
      typename,
      deletedCount
    )
  }
}
