package app.graphql

import com.apollographql.apollo.api.internal.ResponseReader

/**
 * Both fields are required; either one null throws NullPointerException.
 */
internal val TypenameValueMapper: (ResponseReader) -> TypenameValueOperation.TypenameValue = { reader ->
  val fields = TypenameValueOperation.TypenameValue.RESPONSE_FIELDS
  val typename = reader.readString(fields[0])!!
  val value = reader.readString(fields[1])!!
  TypenameValueOperation.TypenameValue(typename, value)
}
