/*
 * Reads CreateCustomersMutation.Customer1 from a response reader: the type name must be present,
 * while givenName and familyName are read without !! and may be null.
 */
package app.graphql

import com.apollographql.apollo.api.internal.ResponseReader

object TripleFieldReader : (ResponseReader) -> CreateCustomersMutation.Customer1 {
  override fun invoke(reader: ResponseReader): CreateCustomersMutation.Customer1 {
    val __typename = reader.readString(CreateCustomersMutation.Customer1.RESPONSE_FIELDS[0])!!
    val givenName = reader.readString(CreateCustomersMutation.Customer1.RESPONSE_FIELDS[1])
    val familyName = reader.readString(CreateCustomersMutation.Customer1.RESPONSE_FIELDS[2])
    return CreateCustomersMutation.Customer1(__typename, givenName, familyName)
  }
}
