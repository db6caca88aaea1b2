/*
 * Reads a user attached to a phone number: three required fields, including a custom scalar read
 * as String, plus an optional status and two optional strings.
 */
package app.graphql

import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseReader
import com.raltafen.chalkboard.type.UserStatus

object PhoneNumberUserMapper : (ResponseReader) -> FetchUsersForPhoneNumberQuery.User {
   override fun invoke(reader: ResponseReader): FetchUsersForPhoneNumberQuery.User {
      val RESPONSE_FIELDS = FetchUsersForPhoneNumberQuery.User.FIELDS
      // Field 1 must be a custom-type field or the cast fails; a null status string skips
      // safeValueOf and yields null.
      return FetchUsersForPhoneNumberQuery.User(
         reader.readString(RESPONSE_FIELDS[0])!!,
         reader.readCustomType<String>(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField)!!,
         reader.readString(RESPONSE_FIELDS[2])!!,
         reader.readString(RESPONSE_FIELDS[3])?.let{ value ->
            UserStatus.safeValueOf(value)
         },
         reader.readString(RESPONSE_FIELDS[4]),
         reader.readString(RESPONSE_FIELDS[5]))
   }
}
