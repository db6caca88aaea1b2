/*
 * Reads FetchNumbersForUserInviteQuery.PhoneNumbers, parsing each edge with ResponseRootMapper. A
 * missing edges list stays null, but a null element inside the list throws NullPointerException.
 */
package app.graphql

import com.apollographql.apollo.api.internal.ResponseReader

object ItemsPayloadMapper : Function1<ResponseReader, FetchNumbersForUserInviteQuery.PhoneNumbers> {
  override fun invoke(reader: ResponseReader): FetchNumbersForUserInviteQuery.PhoneNumbers {
        val fields = FetchNumbersForUserInviteQuery.PhoneNumbers.FIELDS
        return FetchNumbersForUserInviteQuery.PhoneNumbers(
          __typename = reader.readString(fields[0])!!,
          edges = reader.readList(fields[1], ResponseRootMapper)?.map { it!! }
        )
      }
}
