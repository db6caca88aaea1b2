/*
 * Reads a phone-number icon option from five required string fields, converting the second into an
 * avatar icon enum with safeValueOf.
 */
package app.graphql

import com.apollographql.apollo.api.internal.ResponseReader
import com.raltafen.chalkboard.type.PhoneNumberAvatarIcon

object NewPhoneNumberIconMapper : (ResponseReader) -> FetchNewPhoneNumberOptionsQuery.Icon {
   override fun invoke(reader: ResponseReader): FetchNewPhoneNumberOptionsQuery.Icon {
      val RESPONSE_FIELDS = FetchNewPhoneNumberOptionsQuery.Icon.FIELDS
      // Every field uses a double-bang, so any missing value aborts the whole read with a
      // null-pointer exception.
      return FetchNewPhoneNumberOptionsQuery.Icon(
         reader.readString(RESPONSE_FIELDS[0])!!,
         PhoneNumberAvatarIcon.safeValueOf(reader.readString(RESPONSE_FIELDS[1])!!),
         reader.readString(RESPONSE_FIELDS[2])!!,
         reader.readString(RESPONSE_FIELDS[3])!!,
         reader.readString(RESPONSE_FIELDS[4])!!)
   }
}
