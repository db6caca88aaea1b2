package app.graphql

import com.apollographql.apollo.api.internal.ResponseReader

/**
 * Reads fields in RESPONSE_FIELDS order; a missing __typename throws NullPointerException.
 */
internal val StringIntReaderMapper: (ResponseReader) -> IntResultOperation.IntResult = { reader ->
  val fields = IntResultOperation.IntResult.RESPONSE_FIELDS
  val typename = reader.readString(fields[0])!!
  val value = ResponseReaderHelpers.readInt(reader, fields[1])
  IntResultOperation.IntResult(typename, value)
}
