package app.graphql

import app.codec.ResponseReader

/**
 * Only __typename is required. business stays null when absent.
 */
object BusinessResponseMapper : (ResponseReader) -> BusinessQuery.Data {
  override operator fun invoke(reader: ResponseReader): BusinessQuery.Data = BusinessQuery.Data(
      __typename = reader.c(BusinessQuery.Data.FIELDS[0])!!,
      business = reader.f(BusinessQuery.Data.FIELDS[1], BusinessFieldMapper)
  )
}
