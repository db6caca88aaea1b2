package app.graphql

/**
 * Both fields are required; either one null throws NullPointerException.
 */
internal val TypenameValueMapper: (v8.j_2) -> TypenameValueOperation.TypenameValue = { reader ->
  val fields = TypenameValueOperation.TypenameValue.RESPONSE_FIELDS
  val typename = reader.c(fields[0])!!
  val value = reader.c(fields[1])!!
  TypenameValueOperation.TypenameValue(typename, value)
}
