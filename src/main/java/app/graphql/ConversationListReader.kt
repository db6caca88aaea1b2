/*
 * Builds FetchPhoneNumbersQuery.Users with a required __typename and totalCount. Edges are read
 * one by one by PhoneNumbersEdgeItemReader; a missing list stays null, but any null item makes
 * `!!` throw.
 */
package app.graphql

import com.apollographql.apollo.api.internal.ResponseReader

internal object ConversationListReader : Function1<ResponseReader, FetchPhoneNumbersQuery.Users> {
  override fun invoke(reader: ResponseReader): FetchPhoneNumbersQuery.Users =
      FetchPhoneNumbersQuery.Users(
    __typename = reader.readString(FetchPhoneNumbersQuery.Users.FIELDS[0])!!,
    totalCount = reader.readInt(FetchPhoneNumbersQuery.Users.FIELDS[1])!!,
    edges = reader.readList(FetchPhoneNumbersQuery.Users.FIELDS[2], block = PhoneNumbersEdgeItemReader)?.map { it!! }
  )
}
