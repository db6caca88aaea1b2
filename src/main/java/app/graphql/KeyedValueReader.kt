/*
 * Reads the Me object of GetUserPhoneNumbersQuery, taking its type name and delegating the
 * phoneNumbers object to OptionalListMapper; both must be non-null or !! throws.
 */
package app.graphql

import app.graphql.GetUserPhoneNumbersQuery.Me as GetUserPhoneNumbersMe
import com.apollographql.apollo.api.internal.ResponseReader

object KeyedValueReader : (ResponseReader) -> GetUserPhoneNumbersMe {
  override fun invoke(reader: ResponseReader): GetUserPhoneNumbersMe {
    val __typename = reader.readString(GetUserPhoneNumbersMe.RESPONSE_FIELDS[0])!!
    val phoneNumbers = reader.readObject(GetUserPhoneNumbersMe.RESPONSE_FIELDS[1], OptionalListMapper)!!
    return GetUserPhoneNumbersMe(__typename, phoneNumbers)
  }
}
