package app.graphql

import com.apollographql.apollo.api.internal.ResponseReader

object TripleFieldReader : (ResponseReader) -> InvalidCustomerName {
  override fun invoke(reader: ResponseReader): InvalidCustomerName {
    // Only __typename is required. givenName and familyName may be null and are passed on as null.
    val __typename = reader.readString(InvalidCustomerName.RESPONSE_FIELDS[0])!!
    val givenName = reader.readString(InvalidCustomerName.RESPONSE_FIELDS[1])
    val familyName = reader.readString(InvalidCustomerName.RESPONSE_FIELDS[2])
    return InvalidCustomerName(__typename, givenName, familyName)
  }
}
