package app.graphql

/**
 * Reads fields in RESPONSE_FIELDS order; a missing __typename throws NullPointerException.
 */
internal val StringIntReaderMapper: (v8.j_2) -> IntResultOperation.IntResult = { reader ->
  val fields = IntResultOperation.IntResult.RESPONSE_FIELDS
  val typename = reader.c(fields[0])!!
  val value = ResponseReaderHelpers.readInt(reader, fields[1])
  IntResultOperation.IntResult(typename, value)
}
