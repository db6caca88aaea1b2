package app.graphql

import com.apollographql.apollo.api.internal.ResponseReader

/**
 * Same shape as UsersResponseMapper, but with NodeIdEdgeFieldMapper. A missing __typename or a
 * null edge throws; an absent list stays null.
 */
object PhoneNumbersResponseMapper : (ResponseReader) -> PhoneNumbersQuery.IdPhoneNumbers {
  override operator fun invoke(reader: ResponseReader): PhoneNumbersQuery.IdPhoneNumbers =
      PhoneNumbersQuery.IdPhoneNumbers(
      __typename = reader.readString(PhoneNumbersQuery.IdPhoneNumbers.FIELDS[0])!!,
      // The list itself may be absent, but none of its edges may be null
      edges = reader.readList(PhoneNumbersQuery.IdPhoneNumbers.FIELDS[1], NodeIdEdgeFieldMapper)
          ?.map { it!! }
  )
}
