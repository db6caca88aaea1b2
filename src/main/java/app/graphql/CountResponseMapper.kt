package app.graphql

import app.codec.ResponseReader

/**
 * A null count throws NullPointerException rather than defaulting to zero.
 */
object CountResponseMapper : (ResponseReader) -> CountQuery.Data {
  override operator fun invoke(reader: ResponseReader): CountQuery.Data = CountQuery.Data(
      __typename = reader.c(CountQuery.Data.FIELDS[0])!!,
      count = reader.h(CountQuery.Data.FIELDS[1])!!
  )
}
