/*
 * Reads a FetchPhoneNumbersQuery.AvatarColour, taking __typename, foreground and background at
 * FIELDS positions 0 to 2. Each is required, so a null throws NullPointerException.
 */
package app.graphql

import com.apollographql.apollo.api.internal.ResponseReader

object PhoneNumbersAvatarColourReader : Function1<ResponseReader, FetchPhoneNumbersQuery.AvatarColour> {
  override fun invoke(reader: ResponseReader): FetchPhoneNumbersQuery.AvatarColour {
        val fields = FetchPhoneNumbersQuery.AvatarColour.FIELDS
        return FetchPhoneNumbersQuery.AvatarColour(
          __typename = reader.readString(fields[0])!!,
          foreground = reader.readString(fields[1])!!,
          background = reader.readString(fields[2])!!
        )
      }
}
