/*
 * Reads FetchUsersForPhoneNumberQuery.Node1, taking the type name and an optional AsPhoneNumber
 * fragment through CustomTypeReader.
 */
package app.graphql

import app.graphql.FetchUsersForPhoneNumberQuery.AsPhoneNumber
import com.apollographql.apollo.api.internal.ResponseReader

object NamedValueReader : (ResponseReader) -> FetchUsersForPhoneNumberQuery.Node1 {
  override fun invoke(reader: ResponseReader): FetchUsersForPhoneNumberQuery.Node1 {
    val __typename = reader.readString(FetchUsersForPhoneNumberQuery.Node1.FIELDS[0])!!
    // There is no !! here, so asPhoneNumber may be null and Node1 is still built.
    val asPhoneNumber = reader.readFragment<AsPhoneNumber>(FetchUsersForPhoneNumberQuery.Node1.FIELDS[1], CustomTypeReader)
    return FetchUsersForPhoneNumberQuery.Node1(__typename, asPhoneNumber)
  }
}
