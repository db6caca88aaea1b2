package app.graphql

import com.apollographql.apollo.api.internal.ResponseReader

/**
 * id is required and dereferenced with !!, while value may be null and is passed through
 * unchanged.
 */
@JvmField
val CallStatusPayloadReader: (ResponseReader) -> TextValue? = { responseReader ->
  TextValue(
      id = responseReader.readString(TextValue.RESPONSE_FIELDS[0])!!,
      value = responseReader.readString(TextValue.RESPONSE_FIELDS[1])
  )
}
