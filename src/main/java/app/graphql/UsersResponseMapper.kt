package app.graphql

import com.apollographql.apollo.api.internal.ResponseReader

/**
 * A missing __typename or a null edge throws NullPointerException. An absent list stays null, not
 * empty.
 */
object UsersResponseMapper : (ResponseReader) -> FetchPhoneNumbersForUserQuery.IdPhoneNumbers {
  override operator fun invoke(reader: ResponseReader): FetchPhoneNumbersForUserQuery.IdPhoneNumbers = FetchPhoneNumbersForUserQuery.IdPhoneNumbers(
      __typename = reader.readString(FetchPhoneNumbersForUserQuery.IdPhoneNumbers.RESPONSE_FIELDS[0])!!,
      // The list itself may be absent, but none of its edges may be null
      edges = reader.readList(FetchPhoneNumbersForUserQuery.IdPhoneNumbers.RESPONSE_FIELDS[1], UnionMapper)?.map { it!! }
  )
}
