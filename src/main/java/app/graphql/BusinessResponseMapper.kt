/*
 * Builds BusinessQuery.Data from a response reader, requiring __typename and reading the business
 * object through BusinessFieldMapper, which may be null.
 */
package app.graphql

import com.apollographql.apollo.api.internal.ResponseReader

object BusinessResponseMapper : (ResponseReader) -> BusinessQuery.Data {
  override operator fun invoke(reader: ResponseReader): BusinessQuery.Data = BusinessQuery.Data(
      __typename = reader.readString(BusinessQuery.Data.FIELDS[0])!!,
      business = reader.readObject(BusinessQuery.Data.FIELDS[1], BusinessFieldMapper)
  )
}
