/*
 * Reads a phone-numbers connection as a required typename and count plus an optional edge list
 * parsed by ResponseDataReader; a null list stays null, a null element throws.
 */
package app.graphql

import com.apollographql.apollo.api.internal.ResponseReader

object ListDataMapper : (ResponseReader) -> UserStatusQuery.PhoneNumbers {
   override fun invoke(reader: ResponseReader): UserStatusQuery.PhoneNumbers {
      val RESPONSE_FIELDS = UserStatusQuery.PhoneNumbers.FIELDS
      return UserStatusQuery.PhoneNumbers(
         reader.readString(RESPONSE_FIELDS[0])!!,
         reader.readInt(RESPONSE_FIELDS[1])!!,
         reader.readList<UserStatusQuery.Edge>(RESPONSE_FIELDS[2], ResponseDataReader)?.map { it!! })
   }
}
