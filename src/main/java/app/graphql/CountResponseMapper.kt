/*
 * Builds CountQuery.Data from a response reader; __typename and count are required, and a missing
 * one throws NullPointerException.
 */
package app.graphql

import com.apollographql.apollo.api.internal.ResponseReader

object CountResponseMapper : (ResponseReader) -> CountQuery.Data {
  override operator fun invoke(reader: ResponseReader): CountQuery.Data = CountQuery.Data(
      __typename = reader.readString(CountQuery.Data.FIELDS[0])!!,
      count = reader.readInt(CountQuery.Data.FIELDS[1])!!
  )
}
